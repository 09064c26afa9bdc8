/*
 * Shows a single text, set by its presenter through setCash, inside the shared wallet frame.
 */
package com.lanviren.taxi.passenger.presentation.wallet;

import android.content.Context;
import android.widget.TextView;

import unnamed.CashWalletView;
import unnamed.LayoutIds;
import unnamed.ViewIds;

/**
 * Wallet entry of paying the driver in cash.
 */
public class CashWalletItemWidget extends BaseWalletItemWidget implements CashWalletView {

    private TextView cashView;

    public CashWalletItemWidget(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.wallet_item_cash;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Looked up after super.initViews, when both the frame and the cash layout are already
        // inflated.
        cashView = (TextView) findViewById(ViewIds.wallet_item_cash);
    }

    @Override
    public void setCash(String text) {
        cashView.setText(text);
    }
}
