/*
 * Shows a booked order on the shared order-page frame: each setter from the page fills one text
 * view, and a missing value hides that view instead of leaving it blank. The cancel-booking button
 * forwards its click to the page, and the page decides through setCancelVisible whether the button
 * is shown at all.
 */
package com.lanviren.taxi.passenger.presentation.orders;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;

import unnamed.FutureOrderPage;
import unnamed.FutureOrderView;
import unnamed.LayoutIds;
import unnamed.ViewIds;

/**
 * A booked order, and the button that cancels the booking.
 */
public class FutureOrderActivity extends OrderPageActivity<FutureOrderPage> implements FutureOrderView
{
    @Override
    protected int getLayout()
    {
        return LayoutIds.future_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The listener is set after super.onCreate because the base class inflates the layout
        // there; before that the button does not exist.
        findViewById(ViewIds.future_order_cancel_booking_button).setOnClickListener(v -> getCallback().onCancelBookingClicked());
    }

    @Override
    public void setPickupTime(long time)
    {
        // The same instant is formatted twice, once as a medium date and once as a short time,
        // each in the device's default locale and time zone and each into its own view.
        text(ViewIds.future_order_date, DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(time)));
        text(ViewIds.future_order_time, DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(time)));
    }

    @Override
    public void setPickup(String pickup)
    {
        text(ViewIds.future_order_pickup_waypoint, pickup);
    }

    @Override
    public void setDropoff(String dropoff)
    {
        text(ViewIds.future_order_dropoff_waypoint, dropoff);
    }

    @Override
    public void setDriverInfo(String driver)
    {
        text(ViewIds.future_order_driver_info, driver);
    }

    @Override
    public void setVehicleClass(String vehicleClass)
    {
        text(ViewIds.future_order_vehicle_class, vehicleClass);
    }

    @Override
    public void setCost(String cost)
    {
        text(ViewIds.future_order_cost, cost);
    }

    @Override
    public void setCancelVisible(boolean visible)
    {
        findViewById(ViewIds.future_order_cancel_booking_button).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void text(int id, String text)
    {
        // A null text hides the view with GONE so it takes no space, while an empty string still
        // leaves it visible.
        TextView view = (TextView) findViewById(id);
        view.setText(text);
        view.setVisibility(text != null ? View.VISIBLE : View.GONE);
    }
}
