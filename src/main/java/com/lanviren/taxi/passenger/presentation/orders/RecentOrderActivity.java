/*
 * Shows a finished order on the shared order-page frame. The page pushes the cost, route, driver,
 * vehicle and outcome into text views that hide when given null, and the remove button forwards
 * its click to the page.
 */
package com.lanviren.taxi.passenger.presentation.orders;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.passenger.R;

import unnamed.LayoutIds;
import unnamed.RecentOrderPage;
import unnamed.RecentOrderView;
import unnamed.ViewIds;

/**
 * A past order, and the button that removes it from the history.
 */
public class RecentOrderActivity extends OrderPageActivity<RecentOrderPage> implements RecentOrderView
{
    @Override
    protected int getLayout()
    {
        return LayoutIds.recent_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Bound after super.onCreate, because the base class inflates the layout there.
        findViewById(R.id.recent_order_remove).setOnClickListener(v -> getCallback().onRemoveClicked());
    }

    @Override
    public void setSucceeded(boolean succeeded)
    {
        // The success and failure markers are set together, so exactly one of them shows.
        findViewById(ViewIds.recent_order_status_success).setVisibility(succeeded ? View.VISIBLE : View.GONE);
        findViewById(ViewIds.recent_order_status_failure).setVisibility(succeeded ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTotalCost(String cost)
    {
        text(ViewIds.recent_order_total_cost, cost);
    }

    @Override
    public void setDistanceAndDuration(long distance, long duration)
    {
        // Shown only for a positive distance. The distance is divided by 1000.0 and the duration
        // by 60000 with integer division, so 2500 and 150000 give 2.5 and 2 in the two strings,
        // joined by a comma; a zero or negative distance passes null and hides the line.
        text(ViewIds.recent_order_distance_and_duration, distance > 0
                ? getString(R.string.TripSummary_Distance, distance / 1000.0) + ", "
                + getString(R.string.TripSummary_Duration, duration / 60000) : null);
    }

    @Override
    public void setPickup(String pickup)
    {
        text(ViewIds.recent_order_pickup_waypoint, pickup);
    }

    @Override
    public void setDropoff(String dropoff)
    {
        text(ViewIds.recent_order_dropoff_waypoint, dropoff);
    }

    @Override
    public void setDriverInfo(String driver)
    {
        text(ViewIds.recent_order_driver_info, driver);
    }

    @Override
    public void setVehicleClass(String vehicleClass)
    {
        text(ViewIds.recent_order_vehicle_class, vehicleClass);
    }

    private void text(int id, String text)
    {
        TextView view = (TextView) findViewById(id);
        view.setText(text);
        view.setVisibility(text != null ? View.VISIBLE : View.GONE);
    }
}
