/*
 * Lists the service classes the processor offers and lets the processor fill each row. The adapter
 * holds no data. Its count comes from the callback, and each getView wraps the row view as a
 * tariff view and passes it to initVehicleClassView, which fills the row through the setters.
 * updateList redraws the list after the processor's data changes, and a tap reports the row's
 * position. The message and booking strings are read once in onCreate and used to format every
 * row.
 */
package com.lanviren.taxi.passenger.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviren.taxi.android.application.App;
import com.lanviren.taxi.android.presentation.ProcessorActivity;
import com.lanviren.taxi.passenger.R;

import java.util.List;

import unnamed.AppMessages;
import unnamed.BookingStrings;
import unnamed.LayoutIds;
import unnamed.PassengerNavigator;
import unnamed.PassengerState;
import unnamed.PaymentType;
import unnamed.ServiceClassController;
import unnamed.ServiceClassTariffView;
import unnamed.ServiceClassView;
import unnamed.VehicleClassFormatter;
import unnamed.VehicleIcons;
import unnamed.ViewIds;

/**
 * The service-class page of the booking: a row per class offered at the pickup, with its icon,
 * name, seats, price range, fare, payment types, card discount and booking mode; and a button to
 * the fares of all classes.
 */
public class PassengerSelectServiceClassActivity extends ProcessorActivity<PassengerState, PassengerNavigator, ServiceClassController>
        implements ServiceClassView
{
    /**
     * Created with the activity, before onCreate. It reads everything from the callback, so each
     * redraw shows what the processor holds at that moment.
     */
    private final ClassesAdapter adapter = new ClassesAdapter();
    /**
     * messages and strings are both set in onCreate before the adapter is attached, so every row
     * filled later can use them.
     */
    private AppMessages messages;
    private BookingStrings strings;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.select_vehicle_class);
        PassengerState actor = (PassengerState) App.getInstance(this).getMainComponent().getActor();
        messages = actor.getLocalizationManager().getMessages();
        strings = actor.getLocalizationManager().getBookingStrings(null);
        ListView list = (ListView) findViewById(ViewIds.select_vehicle_class_list);
        list.setAdapter(adapter);
        // The row position is the class index the processor uses, the same one passed to
        // initVehicleClassView.
        list.setOnItemClickListener((parent, view, position, id) -> getCallback().selectVehicleClass(position));
        Button fares = (Button) findViewById(R.id.select_vehicle_class_fares);
        fares.setText(strings.more());
        fares.setOnClickListener(view -> getCallback().onFaresClicked());
    }

    @Override
    public void onBackPressed()
    {
        if (hasCallback())
        {
            getCallback().onBackClicked();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void updateList()
    {
        adapter.notifyDataSetChanged();
    }

    private final class ClassesAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            // With no callback the list is empty, so no rows are asked for that the processor
            // could not fill.
            return hasCallback() ? getCallback().getVehicleClassesCount() : 0;
        }

        @Override
        public Object getItem(int position)
        {
            // The item is just its position; rows carry no model object of their own.
            return position;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A recycled row's views keep what an earlier position wrote until a setter overwrites
            // them.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(LayoutIds.select_vehicle_class_list_item, parent, false);
            // A new ClassRow wraps the row view each time. It holds only the view and looks up the
            // child views on each call.
            getCallback().initVehicleClassView(position, new ClassRow(view));
            return view;
        }
    }

    private final class ClassRow implements ServiceClassTariffView
    {
        private final View view;

        ClassRow(View view)
        {
            this.view = view;
        }

        @Override
        public void setVehicleType(unnamed.VehicleType type)
        {
            ((ImageView) view.findViewById(ViewIds.select_vehicle_class_list_item_icon)).setImageResource(VehicleIcons.getVehicleIconRes(type));
            ((TextView) view.findViewById(ViewIds.select_vehicle_class_list_item_class_name)).setText(VehicleClassFormatter.getName(type, messages));
        }

        @Override
        public void setMinSeats(int min)
        {
            ((TextView) view.findViewById(ViewIds.select_vehicle_class_list_item_number_of_passenger)).setText(strings.seatCount(String.valueOf(min)));
        }

        @Override
        public void setPriceRange(String min, String max)
        {
            TextView cost = (TextView) view.findViewById(ViewIds.select_vehicle_class_list_item_cost);
            // A null min clears the cost, an equal min and max show one price, and anything else
            // shows a range. For example, 10 and 10 show 10, while 10 and 15 show the from-to
            // text.
            cost.setText(min == null ? null : min.equals(max) ? min : strings.rangeFromTo(min, max));
        }

        @Override
        public void setFareSummary(String fareSummary)
        {
            ((TextView) view.findViewById(ViewIds.select_vehicle_class_list_item_class_sub_name)).setText(fareSummary);
        }

        @Override
        public void setPaymentTypes(List<PaymentType> paymentTypes)
        {
            LinearLayout container = (LinearLayout) view.findViewById(ViewIds.select_vehicle_class_list_item_payment_methods_container);
            // Old labels are removed first, since a recycled row may still hold another class's
            // labels.
            container.removeAllViews();
            for (PaymentType type : paymentTypes)
            {
                TextView label = (TextView) LayoutInflater.from(view.getContext())
                        .inflate(LayoutIds.select_vehicle_class_list_item_payment_method, container, false);
                // Cash and terminal have their own labels; every other type is shown as card.
                label.setText(type == PaymentType.CASH ? strings.cash() : type == PaymentType.TERMINAL ? strings.terminal() : strings.card());
                container.addView(label);
            }
        }

        @Override
        public void setCardInfo(boolean applied, String discount, String code)
        {
            // The discount and currency texts are set even when the coupon view is hidden.
            view.findViewById(ViewIds.select_vehicle_class_list_item_coupon).setVisibility(applied ? View.VISIBLE : View.GONE);
            ((TextView) view.findViewById(ViewIds.select_vehicle_class_list_item_coupon_discount)).setText(discount);
            ((TextView) view.findViewById(ViewIds.select_vehicle_class_list_item_coupon_currency)).setText(code);
        }

        @Override
        public void setBookingMode(String bookingMode)
        {
            TextView mode = (TextView) view.findViewById(ViewIds.select_vehicle_class_list_item_attention_text);
            mode.setText(bookingMode);
            // A null mode hides the notice, while an empty string still shows it.
            mode.setVisibility(bookingMode == null ? View.GONE : View.VISIBLE);
        }
    }
}
