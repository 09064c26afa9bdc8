/*
 * Shows the details of a running order on the shared order-page frame: each setter fills one text
 * view and hides it when given null, and a tap on the coupon line is passed to the page.
 */
package com.lanviren.taxi.passenger.presentation.orders;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import unnamed.LayoutIds;
import unnamed.TripDetailsPage;
import unnamed.TripDetailsView;
import unnamed.ViewIds;

/**
 * The trip details of a running order.
 */
public class TripDetailsActivity extends OrderPageActivity<TripDetailsPage> implements TripDetailsView
{
    @Override
    protected int getLayout()
    {
        return LayoutIds.trip_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The coupon view is hidden when its text is null, so it can only be tapped while a coupon
        // text is shown.
        findViewById(ViewIds.trip_details_coupon_text).setOnClickListener(v -> getCallback().onCouponClicked());
    }

    @Override
    public void setDriverInfo(String driver)
    {
        text(ViewIds.trip_details_driver_info, driver);
    }

    @Override
    public void setCarInfo(String car)
    {
        text(ViewIds.trip_details_car_info, car);
    }

    @Override
    public void setPhone(String phone)
    {
        text(ViewIds.trip_details_phone, phone);
    }

    @Override
    public void setPickup(String pickup)
    {
        text(ViewIds.trip_details_pickup_waypoint, pickup);
    }

    @Override
    public void setDropoff(String dropoff)
    {
        text(ViewIds.trip_details_dropoff_waypoint, dropoff);
    }

    @Override
    public void setPaymentText(String payment)
    {
        text(ViewIds.trip_details_payment_text, payment);
    }

    @Override
    public void setCouponText(String coupon)
    {
        text(ViewIds.trip_details_coupon_text, coupon);
    }

    private void text(int id, String text)
    {
        TextView view = (TextView) findViewById(id);
        // A null text hides the view with GONE so it takes no space, while an empty string keeps
        // it shown.
        view.setText(text);
        view.setVisibility(text != null ? View.VISIBLE : View.GONE);
    }
}
