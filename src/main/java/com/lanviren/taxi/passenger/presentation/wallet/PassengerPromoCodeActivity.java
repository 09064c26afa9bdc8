/*
 * Mirrors a promo code form for its presenter. Every edit of the field is sent as the whole text,
 * and the presenter can push a value back, show an error and mark the page as working. While
 * working, Activate is disabled and a progress dialog is shown, so the button cannot start a
 * second activation. Back and the toolbar's home button both go to the presenter.
 */
package com.lanviren.taxi.passenger.presentation.wallet;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanviren.taxi.android.presentation.ProcessorActivity;

import unnamed.ActivityFrames;
import unnamed.EnterPromoCodePresenter;
import unnamed.EnterPromoCodeView;
import unnamed.IconResources;
import unnamed.LayoutIds;
import unnamed.PassengerNavigator;
import unnamed.PassengerState;
import unnamed.StringResourceIds;
import unnamed.ViewIds;
import unnamed.WaitingDialog;

/**
 * The promo code page: the code, Activate, and what went wrong. Its presenter joins the
 * programme the code belongs to.
 */
public class PassengerPromoCodeActivity extends ProcessorActivity<PassengerState, PassengerNavigator, EnterPromoCodePresenter>
        implements EnterPromoCodeView {

    private EditText promoCodeField;
    private View activateButton;
    private TextView errorView;
    private WaitingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When super.onCreate has left the activity finishing, nothing is set up.
        if (isFinishing()) {
            return;
        }
        ActivityFrames.setToolbarFrame(this, LayoutIds.join_referral);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        promoCodeField = (EditText) findViewById(ViewIds.join_referral_promo_code);
        activateButton = findViewById(ViewIds.join_referral_activate);
        errorView = (TextView) findViewById(ViewIds.join_referral_error);
        promoCodeField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends the full text after each change, including changes made by setPromoCode.
                getCallback().onPromoCodeChanged(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        activateButton.setOnClickListener(view -> getCallback().onActivateClicked());
        // Created once here, then shown and dismissed only by setWorking.
        progressDialog = new WaitingDialog(this);
        progressDialog.setMessage(getString(StringResourceIds.General_Progress));
        progressDialog.setCancelable(false);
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
        // super is not called, so the back key never finishes the activity on its own.
        getCallback().onBackClicked();
    }

    @Override
    public void setPromoCode(String promoCode) {
        // Only text that differs is replaced, so an echo of what the user typed neither resets the
        // cursor nor sends the same text again. A null counts as empty, so a null on an empty
        // field does nothing.
        if (!promoCodeField.getText().toString().equals(promoCode == null ? "" : promoCode)) {
            promoCodeField.setText(promoCode);
        }
    }

    @Override
    public void setWorking(boolean working) {
        // The button stays disabled for as long as the dialog is up.
        activateButton.setEnabled(!working);
        if (working) {
            progressDialog.show(this);
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void setError(String error) {
        errorView.setText(error);
        errorView.setVisibility(error != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCloseButtonAsCross(boolean asCross) {
        ((Toolbar) findViewById(ViewIds.toolbar)).setNavigationIcon(
                asCross ? IconResources.ic_header_close_a : IconResources.ic_header_back_arrow_a);
    }
}
