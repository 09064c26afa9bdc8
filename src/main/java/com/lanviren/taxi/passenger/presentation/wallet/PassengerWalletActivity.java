/*
 * Shows the passenger's wallet as a vertical stack of overlapping item widgets, lets the user
 * expand one item at a time, and passes user actions to the presenter returned by getCallback().
 * onStart rebuilds the widgets from the presenter's item count and types, and onStop empties the
 * list, so widgets exist only while the screen is started. The selection is held in selectedItem.
 * Clicks toggle it, and the presenter can also set it through selectItem. Margin changes animate
 * only while started is true, and clicks are ignored while runningAnimations is non-empty. Static
 * helpers give outside listener objects access to private fields and presenter calls.
 */
package com.lanviren.taxi.passenger.presentation.wallet;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviren.taxi.android.presentation.ProcessorActivity;

import java.util.HashSet;

import unnamed.ActivityFrames;
import unnamed.AddClickListener;
import unnamed.AnimationEndListener;
import unnamed.BottomMarginAnimation;
import unnamed.ExpiredClickListener;
import unnamed.IconResources;
import unnamed.ItemSelectionListener;
import unnamed.LayoutIds;
import unnamed.PassengerNavigator;
import unnamed.PassengerWalletView;
import unnamed.PassengerState;
import unnamed.StringResourceIds;
import unnamed.ViewIds;
import unnamed.WalletDialogListeners;
import unnamed.WalletItemListener;
import unnamed.WalletItemType;
import unnamed.WalletPresenter;
import unnamed.WalletWidgetListener;
import unnamed.WaitingDialog;
import unnamed.WidgetEventListener;

/**
 * TCallback is the presenter type behind getCallback(). The static helpers receive a raw
 * PassengerWalletActivity, so they cast getCallback() to WalletPresenter.
 */
public class PassengerWalletActivity<TCallback extends WalletPresenter>
        extends ProcessorActivity<PassengerState, PassengerNavigator, TCallback>
        implements View.OnClickListener, PassengerWalletView {

    private LinearLayout listContent;
    private View selectedItem;
    /**
     * Pixel values computed once in onCreate from dp. The top margin goes on every item except the
     * first, and the bottom margin goes on the expanded item.
     */
    private int itemTopMargin;
    private int itemBottomMargin;
    private Button expiredButton;
    private TextView toolbarButton;
    private TextView emptyText;
    private WaitingDialog progressDialog;

    /**
     * True only between onStart and onStop. It decides whether margin and referral content changes
     * animate or apply at once.
     */
    private boolean started;
    /**
     * Holds each animation started by animateBottomMargin. onClick drops clicks while this set is
     * non-empty, so the selection cannot change during a margin animation.
     */
    private HashSet<Animation> runningAnimations = new HashSet<>();

    /**
     * itemListener is attached only to credit card widgets, while widgetListener goes on every
     * widget that addItem adds.
     */
    private WalletItemListener itemListener = new ItemSelectionListener(this);
    private WalletWidgetListener widgetListener = new WidgetEventListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // View setup is skipped when super.onCreate has already made the activity finish.
        if (!isFinishing()) {
            ActivityFrames.setToolbarFrame(this, LayoutIds.wallet);
            ActivityFrames.initToolbarShadow(this);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The toolbar's own title view shows the title, without the app's name before it.
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            toolbarButton = (TextView) ((Toolbar)findViewById(ViewIds.toolbar)).
                    findViewById(ViewIds.toolbar_button_right);
            toolbarButton.setText(StringResourceIds.General_Button_Add);
            toolbarButton.setOnClickListener(AddClickListener.create(this));

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // A negative top margin pulls each item after the first up over the previous one. On a
            // density of 2.0 this is -300 px, and the 165 dp bottom margin is 330 px, so below an
            // expanded item the net spacing is 165 - 150 = 15 dp and the whole card shows.
            itemTopMargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, -150, displayMetrics);
            itemBottomMargin = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 165, displayMetrics);

            listContent = (LinearLayout) findViewById(ViewIds.wallet_list_content);

            expiredButton = (Button) findViewById(ViewIds.wallet_expired_button);
            expiredButton.setOnClickListener(ExpiredClickListener.create(this));

            emptyText = (TextView) findViewById(ViewIds.wallet_empty_text);

            // One dialog is created here and reused by every showProgress call.
            progressDialog = new WaitingDialog(this);
            progressDialog.setMessage(getString(StringResourceIds.General_Progress));
            progressDialog.setCancelable(false);
        }
    }

    @Override
    protected void onStart() {
        // started is still false while the widgets are built, so any margin change during this
        // loop is applied without animation.
        for (int i = 0, size = getCallback().getItemCount(); i < size; ++i) {
            addItem(i, getCallback().getItemType(i));
        }

        super.onStart();
        started = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = false;

        // The widgets are discarded on stop and rebuilt in onStart. selectedItem is cleared
        // because the view it pointed to is gone.
        listContent.removeAllViews();
        selectedItem = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        // The Up arrow goes to the presenter in the same way as the back key, so the presenter
        // decides what happens.
        if (item.getItemId() == android.R.id.home) {
            getCallback().onBackRequested();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity does not close by itself on back.
        getCallback().onBackRequested();
    }

    @Override
    public void onClick(View view) {
        if (runningAnimations.isEmpty()) {
            // Clicking the expanded item collapses it. Clicking another item collapses the old one
            // first, then expands the clicked one and records it.
            if (view == selectedItem) {
                deselectView(view);
                selectedItem = null;
            } else {
                if (selectedItem != null) {
                    deselectView(selectedItem);
                }
                selectedItem = view;
                selectView(view);
            }
        }
    }

    private void updateMargins() {
        for (int i = 0, size = listContent.getChildCount(); i < size; ++i) {
            applyTopMargin(i, listContent.getChildAt(i));
        }
    }

    private void applyTopMargin(int position, View view) {
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) view.getLayoutParams();
        // The first child keeps a top margin of 0, and every later child gets the negative
        // overlap. No layout is requested here. The change is picked up by the layout pass that
        // the preceding addView or removeViewAt requests.
        layoutParams.topMargin = (position > 0) ? itemTopMargin : 0;
    }

    private void selectView(View view) {
        if (view != null) {
            // The presenter is given the child index, which matches the presenter's item index as
            // long as the list was built with addItem and removeItem.
            int position = listContent.indexOfChild(view);
            getCallback().onItemSelected(position);

            int size = listContent.getChildCount();
            // The last item has nothing below it to push down, so it gets no extra bottom margin.
            if (view != listContent.getChildAt(size - 1)) {
                animateBottomMargin(view, itemBottomMargin);
            }

            // The extra referral content opens only if the widget reports itself selected. It
            // slides in while started and appears at once otherwise.
            if (view instanceof ReferralWalletItemWidget && ((ReferralWalletItemWidget) view).isItemSelected()) {
                ((ReferralWalletItemWidget) view).showAdditionContent(true, started);
            }
        }
    }

    private void deselectView(View view) {
        if (view != null) {
            int position = listContent.indexOfChild(view);
            getCallback().onItemDeselected(position);

            // The bottom margin always goes back to 0, including for the last item, whose margin
            // was never raised.
            animateBottomMargin(view, 0);

            if (view instanceof ReferralWalletItemWidget) {
                ((ReferralWalletItemWidget) view).showAdditionContent(false, started);
            }
        }
    }

    /**
     * While started, the change runs as a 250 ms animation registered in runningAnimations with an
     * end listener. Otherwise the margin is set directly and a layout is requested. The cast
     * expects margin-capable layout params, which LinearLayout children have.
     */
    private void animateBottomMargin(View view, int bottomMargin) {
        if (started) {
            Animation animation = new BottomMarginAnimation(this, view, bottomMargin);
            runningAnimations.add(animation);
            animation.setAnimationListener(new AnimationEndListener(this));
            animation.setDuration(250);
            view.startAnimation(animation);
        } else {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = bottomMargin;
            view.requestLayout();
        }
    }

    @Override
    public void selectItem(Integer position) {
        // A null position clears the selection, and choosing the already selected item does
        // nothing. deselectView and selectView both accept null, so a null selectedItem, or an
        // index with no child, is handled. In the index case selectedItem becomes null.
        if (position != null) {
            View newItem = listContent.getChildAt(position);

            if (newItem != selectedItem) {
                deselectView(selectedItem);
                selectView(newItem);
                selectedItem = newItem;
            }
        } else if (selectedItem != null) {
            deselectView(selectedItem);
            selectedItem = null;
        }
    }

    @Override
    public void addItem(int index, WalletItemType walletItemType) {
        BaseWalletItemWidget walletItemWidget;
        // Each case builds the concrete widget and binds the presenter's data to it before it
        // joins the list. Any other type adds nothing and returns early.
        switch(walletItemType) {
            case REFERRAL:
                ReferralWalletItemWidget referralWalletWidget = new ReferralWalletItemWidget(this);
                walletItemWidget = referralWalletWidget;
                getCallback().bindItem(index, referralWalletWidget);
                break;

            case TERMINAL:
                TerminalWalletItemWidget terminalWalletWidget = new TerminalWalletItemWidget(this);
                walletItemWidget = terminalWalletWidget;
                getCallback().bindItem(index, terminalWalletWidget);
                break;

            case CASH:
                CashWalletItemWidget cashWalletItemWidget = new CashWalletItemWidget(this);
                walletItemWidget = cashWalletItemWidget;
                getCallback().bindItem(index, cashWalletItemWidget);
                break;

            case CREDIT_CARD:
                CreditCardWalletItemWidget creditCardWalletItemWidget = new CreditCardWalletItemWidget(this);
                // Only credit card widgets get the item listener.
                creditCardWalletItemWidget.setItemListener(itemListener);
                walletItemWidget = creditCardWalletItemWidget;
                getCallback().bindItem(index, creditCardWalletItemWidget);
                break;

            case COUPON:
                CouponWalletItemWidget couponWalletItemWidget = new CouponWalletItemWidget(this);
                walletItemWidget = couponWalletItemWidget;
                getCallback().bindItem(index, couponWalletItemWidget);
                break;

            default:
                return;
        }

        // Margins are recomputed for all children because inserting at index 0 changes which item
        // is first.
        listContent.addView(walletItemWidget, index);
        updateMargins();
        walletItemWidget.setWidgetListener(widgetListener);
        walletItemWidget.setOnClickListener(this);
    }

    @Override
    public void removeItem(int position) {
        // The selection reference is cleared when its view is removed, so a later click or
        // selectItem will not try to deselect a detached view.
        if (listContent.getChildAt(position) == selectedItem) {
            selectedItem = null;
        }

        listContent.removeViewAt(position);
        updateMargins();
    }

    @Override
    public void updateItem(int index) {
        // The widget is rebound in place. The cast throws ClassCastException if the item type at
        // this index no longer matches the widget that addItem created.
        WalletItemType viewType = getCallback().getItemType(index);

        View view = listContent.getChildAt(index);

        switch (viewType) {
            case TERMINAL:
                getCallback().bindItem(index, (TerminalWalletItemWidget) view);
                break;

            case REFERRAL:
                getCallback().bindItem(index, (ReferralWalletItemWidget) view);
                break;

            case CASH:
                getCallback().bindItem(index, (CashWalletItemWidget) view);
                break;

            case CREDIT_CARD:
                getCallback().bindItem(index, (CreditCardWalletItemWidget) view);
                break;

            case COUPON:
                getCallback().bindItem(index, (CouponWalletItemWidget) view);
                break;

            default:
                break;
        }
    }

    @Override
    public void showProgress(boolean ongoing) {
        if (ongoing) {
            // The dialog callback is set again each time before the dialog is shown.
            progressDialog.setCallback(WalletDialogListeners.create(this));
            progressDialog.show(this);
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void setAddButtonVisible(boolean show) {
        toolbarButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setExpiredButtonVisible(boolean show) {
        expiredButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setToolbarTitle(String title) {
        TextView titleView = (TextView) (((Toolbar) findViewById(ViewIds.toolbar)).findViewById(ViewIds.toolbar_title));
        titleView.setText(title);
    }

    @Override
    public void setEmptyText(String emptyListMessage) {
        emptyText.setText(emptyListMessage);
        // A null message hides the empty-list text instead of showing blank space.
        emptyText.setVisibility((emptyListMessage != null) ? View.VISIBLE : View.GONE);
    }

    /**
     * Change HomeAsUpIcon
     * @param show - true-> Close, false->Back
     */
    @Override
    public void updateHomeAsUpIcon(boolean show) {
        int icon = (show) ? IconResources.ic_header_close_a : IconResources.ic_header_back_arrow_a;
        ((Toolbar) findViewById(ViewIds.toolbar)).setNavigationIcon(icon);
    }

    /**
     * The View argument is not used. Only the presenter call matters.
     */
    public static void onExpiredButtonClick(PassengerWalletActivity walletActivity, View view) {
        ((WalletPresenter) walletActivity.getCallback()).onExpiredClick();
    }

    public static void onAddButtonClick(PassengerWalletActivity walletActivity, View view) {
        ((WalletPresenter) walletActivity.getCallback()).onAddClick();
    }

    public static LinearLayout getListContent(PassengerWalletActivity walletActivity) {
        return walletActivity.listContent;
    }

    /**
     * This returns the live set rather than a copy, so removals made through it affect the click
     * gating in onClick.
     */
    public static HashSet getRunningAnimations(PassengerWalletActivity walletActivity) {
        return walletActivity.runningAnimations;
    }

    public static void notifyProgressDialogEvent(PassengerWalletActivity walletActivity) {
        ((WalletPresenter) walletActivity.getCallback()).onProgressDialogEvent();
    }
}
