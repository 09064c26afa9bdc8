/*
 * Builds each wallet entry as two layers: a shared frame inflated into the widget, and the
 * subclass's own layout inflated inside the frame's content holder. Every constructor runs init,
 * which inflates both layouts and then calls initViews, so a subclass's views are already found by
 * the time its constructor body runs. The cover belongs to the frame and is driven only through
 * setCover. Its button reports the entry itself to the widget listener, so one listener can serve
 * many entries.
 */
package com.lanviren.taxi.passenger.presentation.wallet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.WalletItemView;
import unnamed.WalletWidgetListener;

/**
 * Base of the wallet entries: a card-shaped frame (layout wallet_item_base) that holds the
 * entry's own layout, and a cover that hides an entry that can no longer be used. Subclasses give
 * their layout and look up their views in initViews.
 */
public abstract class BaseWalletItemWidget extends FrameLayout implements WalletItemView {

    private View coverView;
    private TextView coverText;
    private Button coverButton;
    private WalletWidgetListener widgetListener;

    public BaseWalletItemWidget(Context context) {
        super(context);
        init();
    }

    /**
     * @param scale the size of the entry against the wallet's, such as 0.8 for a smaller card
     */
    public BaseWalletItemWidget(Context context, float scale) {
        super(context);
        init();
        // Scaling changes only how the view is drawn around its pivot, not its measured size, so
        // with 0.8 the card draws at 80% inside a full-size slot.
        setScaleX(scale);
        setScaleY(scale);
    }

    public BaseWalletItemWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseWalletItemWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The frame must be attached first, because the next line finds its content holder with
        // findViewById.
        inflater.inflate(LayoutIds.wallet_item_base, this, true);
        inflater.inflate(getLayoutId(), (ViewGroup) findViewById(ViewIds.wallet_item_base_content), true);
        // This runs inside the superclass constructor, before any subclass field initializer, so a
        // subclass field assigned in initViews must have no initializer or it would be reset
        // afterwards.
        initViews();
    }

    /**
     * The entry's own layout, placed inside the base frame.
     */
    protected abstract int getLayoutId();

    /**
     * Looks up the views; subclasses call super first.
     */
    protected void initViews() {
        coverView = findViewById(ViewIds.wallet_item_base_cover_view);
        coverText = (TextView) findViewById(ViewIds.wallet_item_base_cover_view_info_text);
        coverButton = (Button) findViewById(ViewIds.wallet_item_base_cover_view_button);
        // The listener is read at click time, so setWidgetListener may be called any time after
        // construction.
        coverButton.setOnClickListener(view -> {
            if (widgetListener != null) {
                widgetListener.onCoverButtonClicked(this);
            }
        });
    }

    @Override
    public void setItemSelected(boolean selected) {
        setSelected(selected);
    }

    @Override
    public void setCover(String text, String buttonText) {
        // A null text hides the whole cover; a text with a null buttonText shows the cover without
        // a button.
        coverView.setVisibility(text != null ? VISIBLE : GONE);
        coverText.setText(text);
        coverButton.setText(buttonText);
        coverButton.setVisibility(buttonText != null ? VISIBLE : GONE);
    }

    public void setWidgetListener(WalletWidgetListener listener) {
        widgetListener = listener;
    }
}
