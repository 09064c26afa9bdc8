/*
 * Shows the outcome of a promo code: an optional message and two scaled wallet cards, each under
 * its own label. The presenter fills the cards through getCouponCardView and getReferralCardView.
 * It shows or hides each card together with its label. Back, the toolbar's home button and OK all
 * go to the presenter, and the activity never finishes itself here.
 */
package com.lanviren.taxi.passenger.presentation.wallet;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanviren.taxi.android.presentation.ProcessorActivity;

import unnamed.ActivityFrames;
import unnamed.CouponCardView;
import unnamed.JoinReferralStatusPresenter;
import unnamed.JoinReferralStatusView;
import unnamed.LayoutIds;
import unnamed.PassengerNavigator;
import unnamed.PassengerState;
import unnamed.ReferralCardView;
import unnamed.ViewIds;

/**
 * What entering a promo code gave: a message when it failed, and the cards of the coupon and the
 * referral programme it granted.
 */
public class PassengerJoinReferralStatusActivity
        extends ProcessorActivity<PassengerState, PassengerNavigator, JoinReferralStatusPresenter>
        implements JoinReferralStatusView {

    /**
     * The cards draw at 90% of their laid-out size while keeping the full-size slot.
     */
    private static final float CARD_SCALE = 0.9f;

    private TextView messageView;
    private View messageContainer;
    private View couponLabel;
    private View referralLabel;
    private CouponWalletItemWidget couponCard;
    private ReferralWalletItemWidget referralCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When super.onCreate has left the activity finishing, no layout or views are set up, so
        // the view methods below must not be used.
        if (isFinishing()) {
            return;
        }
        ActivityFrames.setToolbarFrame(this, LayoutIds.join_referral_status);
        messageView = (TextView) findViewById(ViewIds.join_referral_status_message);
        messageContainer = findViewById(ViewIds.join_referral_status_message_container);
        couponLabel = findViewById(ViewIds.join_referral_status_coupon_label);
        referralLabel = findViewById(ViewIds.join_referral_status_referral_label);
        ViewGroup cards = (ViewGroup) findViewById(ViewIds.join_referral_status_cards_container);
        couponCard = new CouponWalletItemWidget(this, CARD_SCALE);
        // Inserts the card right after its label: with the label at index 2, the card goes to
        // index 3.
        cards.addView(couponCard, cards.indexOfChild(couponLabel) + 1);
        referralCard = new ReferralWalletItemWidget(this, CARD_SCALE);
        // The referral label's index is read after the coupon card was added, so it already counts
        // that card.
        cards.addView(referralCard, cards.indexOfChild(referralLabel) + 1);
        findViewById(ViewIds.join_referral_status_button_ok).setOnClickListener(view -> getCallback().onOkClicked());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getCallback().onBackClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system back key never finishes the activity on its own.
        getCallback().onBackClicked();
    }

    @Override
    public CouponCardView getCouponCardView() {
        return couponCard;
    }

    @Override
    public ReferralCardView getReferralCardView() {
        return referralCard;
    }

    @Override
    public void setMessage(String message) {
        messageView.setText(message);
        // A null message hides the whole container, not just the text.
        messageContainer.setVisibility(message != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibleBackButton(boolean visible) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(visible);
    }

    @Override
    public void setVisibleCouponCard(boolean visible) {
        // Label and card are switched together, so a label never shows without its card.
        couponLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
        couponCard.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisibleReferralCard(boolean visible) {
        referralLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
        referralCard.setVisibility(visible ? View.VISIBLE : View.GONE);
        referralCard.showAdditionContent(visible, false);
    }
}
