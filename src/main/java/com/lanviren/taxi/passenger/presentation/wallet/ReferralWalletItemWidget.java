/*
 * A wallet card for a referral that can expand. Its setters write company, message, location,
 * invite and code text into views that initViews looks up, so they depend on initViews having run.
 * The raw referral code is stored in a field and read through the static getReferralCode. The
 * extra section starts hidden and is opened or closed by showAdditionContent, which the wallet
 * activity calls on select and deselect. The selection flag mirrors setItemSelected.
 */
package com.lanviren.taxi.passenger.presentation.wallet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.IntegerIds;
import unnamed.LayoutIds;
import unnamed.ReferralCodeClickListener;
import unnamed.ReferralCardView;
import unnamed.TransitionAnimations;
import unnamed.ViewIds;

public class ReferralWalletItemWidget extends BaseWalletItemWidget implements ReferralCardView {

    private LinearLayout contentLayout;
    private TextView companyNameView;
    private TextView messageView;
    private Button codeButton;
    private TextView locationView;
    private TextView shareTitleView;
    private boolean selected;
    private String referralCode;
    private TextView invitesLeftView;
    /**
     * Read from an integer resource and used as the length of both slide animations.
     */
    private int animationDuration;
    private LinearLayout additionLayout;
    private LinearLayout headerLayout;

    public ReferralWalletItemWidget(Context context) {
        super(context);
    }

    public ReferralWalletItemWidget(Context context, float scale) {
        super(context, scale);
    }

    public ReferralWalletItemWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReferralWalletItemWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.wallet_item_referral;
    }

    @Override
    protected void initViews() {
        super.initViews();

        animationDuration = getResources().getInteger(IntegerIds.wallet_select_item_animation_duration);

        headerLayout = (LinearLayout) findViewById(ViewIds.wallet_item_header);

        contentLayout = (LinearLayout) findViewById(ViewIds.wallet_item_content);

        additionLayout = (LinearLayout) findViewById(ViewIds.wallet_item_referral_addition_content);
        // The extra section starts hidden, so the first show call passes the visibility check in
        // showAdditionContent.
        additionLayout.setVisibility(View.GONE);

        companyNameView = (TextView) findViewById(ViewIds.wallet_item_referral_company_name);

        invitesLeftView = (TextView) findViewById(ViewIds.wallet_item_referral_invites_left);

        messageView = (TextView) findViewById(ViewIds.wallet_item_referral_message);

        shareTitleView = (TextView) findViewById(ViewIds.wallet_item_referral_share_title);

        locationView = (TextView) findViewById(ViewIds.wallet_item_referral_location);

        codeButton = (Button) findViewById(ViewIds.wallet_item_referral_code_button);
        codeButton.setOnClickListener(new ReferralCodeClickListener(this));
    }

    @Override
    public void setCompanyName(String companyName) {
        companyNameView.setText(companyName);
    }

    @Override
    public void setCodeButtonText(String referralCode) {
        codeButton.setText(referralCode);
    }

    @Override
    public void setInvitesLeft(String invitesLeft) {
        invitesLeftView.setText(invitesLeft);
        // A null count hides the invites line instead of leaving it empty.
        invitesLeftView.setVisibility((invitesLeft != null) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMessage(String message) {
        messageView.setText(message);
    }

    @Override
    public void setLocation(String address) {
        locationView.setText(address);
    }

    @Override
    public void setReferralCode(String code) {
        // The code is only stored here. The button's text is set separately through
        // setCodeButtonText.
        referralCode = code;
    }

    @Override
    public void setShareTitleVisible(boolean show) {
        shareTitleView.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Each branch first checks the current visibility, so repeated calls in the same direction do
     * not restart a slide. With animated set, the section slides up or down for animationDuration.
     * Without it, the visibility changes at once.
     */
    public void showAdditionContent(boolean show, boolean animated) {
        if (show) {
            if (additionLayout.getVisibility() != View.VISIBLE) {
                if (animated) {
                    TransitionAnimations.slideLayerUp(additionLayout, animationDuration);
                } else {
                    additionLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (additionLayout.getVisibility() == View.VISIBLE) {
                if (animated) {
                    TransitionAnimations.slideLayerDown(additionLayout, animationDuration);
                } else {
                    additionLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void setItemSelected(boolean selected) {
        super.setItemSelected(selected);
        // A local copy is kept so the wallet activity can read the state through the
        // package-private isItemSelected.
        this.selected = selected;
    }

    boolean isItemSelected() {
        return selected;
    }

    /**
     * This is a static accessor for the stored code, which is separate from whatever text the code
     * button shows.
     */
    public static String getReferralCode(ReferralWalletItemWidget referralView) {
        return referralView.referralCode;
    }
}
