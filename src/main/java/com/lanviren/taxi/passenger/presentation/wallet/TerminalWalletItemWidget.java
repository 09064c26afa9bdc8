/*
 * A wallet card that shows one terminal text. The base widget inflates the layout returned by
 * getLayoutId, initViews finds the text view after the base setup, and setTerminal writes to it,
 * so it can only be called once initViews has run.
 */
package com.lanviren.taxi.passenger.presentation.wallet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.LayoutIds;
import unnamed.TerminalWalletView;
import unnamed.ViewIds;

public class TerminalWalletItemWidget extends BaseWalletItemWidget implements TerminalWalletView {

    private TextView terminalView;

    public TerminalWalletItemWidget(Context context) {
        super(context);
    }

    public TerminalWalletItemWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TerminalWalletItemWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.wallet_item_terminal;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // super.initViews runs first so that the base widget's own views exist before this lookup.
        terminalView = (TextView) findViewById(ViewIds.wallet_item_terminal);
    }

    @Override
    public void setTerminal(String terminalNumber) {
        terminalView.setText(terminalNumber);
    }
}
