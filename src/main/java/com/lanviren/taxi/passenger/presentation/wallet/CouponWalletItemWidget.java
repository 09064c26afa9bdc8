/*
 * Fills a coupon entry with four texts that its presenter sets through CouponCardView. The company
 * name and discount always keep their place. The trips-left and expiry lines take up no space when
 * their text is null.
 */
package com.lanviren.taxi.passenger.presentation.wallet;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import unnamed.CouponCardView;
import unnamed.LayoutIds;
import unnamed.ViewIds;

/**
 * Wallet entry of a coupon: its discount, the trips and days it has left. It also shows the
 * coupon a promo code granted.
 */
public class CouponWalletItemWidget extends BaseWalletItemWidget implements CouponCardView {

    private TextView companyNameView;
    private TextView discountView;
    private TextView tripsLeftView;
    private TextView expiresView;

    public CouponWalletItemWidget(Context context) {
        super(context);
    }

    /**
     * Used where the card sits in a smaller slot, such as the promo code result page, which passes
     * 0.9.
     */
    public CouponWalletItemWidget(Context context, float scale) {
        super(context, scale);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.wallet_item_coupon;
    }

    @Override
    protected void initViews() {
        super.initViews();
        companyNameView = (TextView) findViewById(ViewIds.wallet_item_coupon_company_name);
        discountView = (TextView) findViewById(ViewIds.wallet_item_coupon_discount);
        tripsLeftView = (TextView) findViewById(ViewIds.wallet_item_coupon_trips_left);
        expiresView = (TextView) findViewById(ViewIds.wallet_item_coupon_expires);
    }

    @Override
    public void setCompanyName(String name) {
        companyNameView.setText(name);
    }

    @Override
    public void setDiscount(String discount) {
        discountView.setText(discount);
    }

    @Override
    public void setTripsLeft(String tripsLeft) {
        tripsLeftView.setText(tripsLeft);
        // GONE rather than INVISIBLE, so the lines below move up when there is nothing to show.
        tripsLeftView.setVisibility(tripsLeft != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setExpires(String expires) {
        expiresView.setText(expires);
        // Follows the same rule as the trips line: a null text hides the line.
        expiresView.setVisibility(expires != null ? View.VISIBLE : View.GONE);
    }
}
