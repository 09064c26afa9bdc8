/*
 * Shows a stored card's four texts and a Default mark, and reports taps on that mark to its item
 * listener, passing the widget itself. The mark's look comes only from setDefault. Tapping the
 * mark does not change its look here; the look changes only when setDefault is called again.
 */
package com.lanviren.taxi.passenger.presentation.wallet;

import android.content.Context;
import android.widget.TextView;

import unnamed.CreditCardWalletView;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.WalletItemListener;

/**
 * Wallet entry of a stored card. Its Default mark makes it the card rides are paid with.
 */
public class CreditCardWalletItemWidget extends BaseWalletItemWidget implements CreditCardWalletView {

    private TextView typeNameView;
    private TextView numberView;
    private TextView ownerView;
    private TextView expiresView;
    private TextView defaultView;
    private WalletItemListener itemListener;

    public CreditCardWalletItemWidget(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.wallet_item_credit_card;
    }

    @Override
    protected void initViews() {
        super.initViews();
        typeNameView = (TextView) findViewById(ViewIds.wallet_item_credit_card_type_name);
        numberView = (TextView) findViewById(ViewIds.wallet_item_credit_card_number);
        ownerView = (TextView) findViewById(ViewIds.wallet_item_credit_card_owner);
        expiresView = (TextView) findViewById(ViewIds.wallet_item_credit_card_expires);
        defaultView = (TextView) findViewById(ViewIds.wallet_item_credit_card_default);
        // Fires on every tap, whether the card is already the default or not, and sends nothing
        // until setItemListener has been called.
        defaultView.setOnClickListener(view -> {
            if (itemListener != null) {
                itemListener.onDefaultClicked(this);
            }
        });
    }

    public void setItemListener(WalletItemListener listener) {
        itemListener = listener;
    }

    @Override
    public void setTypeName(String typeName) {
        typeNameView.setText(typeName);
    }

    @Override
    public void setNumber(String number) {
        numberView.setText(number);
    }

    @Override
    public void setOwner(String owner) {
        ownerView.setText(owner);
    }

    @Override
    public void setExpires(String expires) {
        // Unlike the coupon entry, the expiry line stays visible when the text is null and simply
        // shows nothing.
        expiresView.setText(expires);
    }

    /**
     * A card that is not the default shows the mark dimmed; tapping it makes the card the
     * default.
     */
    @Override
    public void setDefault(boolean isDefault) {
        // A default card shows the mark at full opacity, and any other card at 40%.
        defaultView.setAlpha(isDefault ? 1f : 0.4f);
        // The selected state lets the mark's state drawables show the default look as well.
        defaultView.setSelected(isDefault);
    }
}
