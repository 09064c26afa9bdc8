/*
 * Shows the running order and serves as OrderStatusView for its presenter. The presenter pushes
 * the status, time, tip text and button visibility through setters, and reads back the map, the
 * driver summary block and the notification state. Views are looked up once in onCreate, so every
 * setter relies on onCreate having run. Button clicks call the presenter directly, while back and
 * dialog buttons reach it only when one is attached; the map fragment is reused across recreation
 * rather than added again.
 */
package com.lanviren.taxi.passenger.presentation.orders;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.android.presentation.ProcessorActivity;
import com.lanviren.taxi.android.presentation.TaxiMapFragment;
import com.lanviren.taxi.passenger.R;

import unnamed.AlertDialogModel;
import unnamed.BookingSummaryView;
import unnamed.DialogModel;
import unnamed.DialogType;
import unnamed.LayoutIds;
import unnamed.OrderStatusPresenter;
import unnamed.OrderStatusView;
import unnamed.PassengerNavigator;
import unnamed.PassengerState;
import unnamed.ScreenDialogs;
import unnamed.TaxiMapView;
import unnamed.ToggleableItem;
import unnamed.ViewIds;

/**
 * The live order: its status and time, the driver, the map, and the tip, trip details and cancel
 * buttons. Back is left to the order's page, which keeps the passenger here while the order runs.
 */
public class OrderStatusActivity extends ProcessorActivity<PassengerState, PassengerNavigator, OrderStatusPresenter>
        implements OrderStatusView
{
    /**
     * Holds the dialogs shown by tag; all of them are dismissed in onDestroy.
     */
    private ScreenDialogs dialogs;
    private TextView status;
    private TextView time;
    private View driversLoading;
    private TextView tips;
    private View cancel;
    private View tripDetails;
    private TaxiMapFragment map;
    private final SummaryLines summary = new SummaryLines();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.run_order);
        dialogs = new ScreenDialogs(this, (tag, button) -> {
            if (hasCallback())
            {
                getCallback().onDialogButton(tag, button);
            }
        });
        status = (TextView) findViewById(ViewIds.run_order_status);
        time = (TextView) findViewById(ViewIds.run_order_time);
        driversLoading = findViewById(ViewIds.run_order_drivers_loading);
        tips = (TextView) findViewById(ViewIds.run_order_tips);
        cancel = findViewById(ViewIds.run_order_cancel);
        tripDetails = findViewById(ViewIds.run_order_trip_info);
        // bind must run before any summary setter, since it fills the line array those setters
        // index into.
        summary.bind(findViewById(ViewIds.run_order_driver_info_widget));
        tips.setOnClickListener(v -> getCallback().onTipsClicked());
        cancel.setOnClickListener(v -> getCallback().onCancelClicked());
        tripDetails.setOnClickListener(v -> getCallback().onTripDetailsClicked());
        // After a recreation the fragment manager restores the map by itself, so a new one is
        // added only when none is found, which keeps a single map in the container.
        map = (TaxiMapFragment) getSupportFragmentManager().findFragmentById(R.id.run_order_map);
        if (map == null)
        {
            map = new TaxiMapFragment();
            // commitNow attaches the fragment before onCreate returns, so getMapView hands out a
            // fragment that is already in place.
            getSupportFragmentManager().beginTransaction().add(R.id.run_order_map, map).commitNow();
        }
    }

    @Override
    protected void onDestroy()
    {
        dialogs.dismissAll();
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        if (hasCallback())
        {
            // With a presenter attached, back is its to handle and the system default never runs.
            getCallback().onBackClicked();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public TaxiMapView getMapView()
    {
        return map;
    }

    @Override
    public BookingSummaryView getSummaryView()
    {
        return summary;
    }

    @Override
    public boolean isPushEnabled()
    {
        // Reports whether the app's notifications are enabled at the system level.
        return NotificationManagerCompat.from(this).areNotificationsEnabled();
    }

    @Override
    public ToggleableItem getPushNotificationsDialog()
    {
        return new PushDialog();
    }

    @Override
    public void setTips(String text)
    {
        // Null hides the tip button; any text, even an empty one, shows it.
        tips.setVisibility(text != null ? View.VISIBLE : View.GONE);
        tips.setText(text);
    }

    @Override
    public void setOrderStatus(String text)
    {
        status.setText(text);
    }

    @Override
    public void setTimeText(String text)
    {
        time.setText(text);
    }

    @Override
    public void setCancelButtonVisible(boolean visible)
    {
        cancel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTripDetailsButtonVisible(boolean visible)
    {
        tripDetails.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDriversLoadingVisible(boolean visible)
    {
        driversLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDialog(String tag, DialogModel dialog)
    {
        dialogs.showDialog(tag, dialog);
    }

    @Override
    public void dismissDialog(String tag)
    {
        dialogs.dismissDialog(tag);
    }

    /**
     * The dialog that asks to turn notifications on; its settings button opens the app's
     * notification settings.
     */
    private final class PushDialog extends AlertDialogModel implements ToggleableItem
    {
        PushDialog()
        {
            // The title, texts and buttons are all left null; the model is used only through
            // isEnabled and refresh.
            super(DialogType.ALERT, null, null, null, null);
        }

        @Override
        public boolean isEnabled()
        {
            // Enabled only when some activity on the device can handle the notification-settings
            // intent, so refresh is not offered where startActivity would find no target.
            return settingsIntent().resolveActivity(getPackageManager()) != null;
        }

        @Override
        public void refresh()
        {
            startActivity(settingsIntent());
        }

        private Intent settingsIntent()
        {
            // The extra names this app's package, so the settings page that opens is the one for
            // this app.
            return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        }
    }

    /**
     * The driver's block: four lines of text.
     */
    private static final class SummaryLines implements BookingSummaryView
    {
        private View block;
        /**
         * Four lines in order; the four setters use indexes 0 to 3.
         */
        private TextView[] lines;

        void bind(View view)
        {
            block = view;
            lines = new TextView[]{(TextView) view.findViewById(R.id.run_order_summary_line1),
                    (TextView) view.findViewById(R.id.run_order_summary_line2),
                    (TextView) view.findViewById(R.id.run_order_summary_line3),
                    (TextView) view.findViewById(R.id.run_order_summary_line4)};
        }

        @Override
        public void setVisible(boolean visible)
        {
            block.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setFirstLine(String text)
        {
            set(0, text);
        }

        @Override
        public void setSecondLine(String text)
        {
            set(1, text);
        }

        @Override
        public void setThirdLine(String text)
        {
            set(2, text);
        }

        @Override
        public void setFourthLine(String text)
        {
            set(3, text);
        }

        private void set(int line, String text)
        {
            lines[line].setText(text);
            // A null line is hidden with GONE and takes no space, while an empty string stays
            // visible.
            lines[line].setVisibility(text != null ? View.VISIBLE : View.GONE);
        }
    }
}
