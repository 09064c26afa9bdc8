/*
 * Card entry screen that serves as the AddCreditCardView of an AddCreditCardController. onCreate
 * looks up the fields and attaches one watcher per text field, each built with this activity; the
 * interface setters later write values into those fields. Every setter that writes text detaches
 * that field's watcher first and reattaches it afterwards, so a programmatic write is not
 * delivered to the watcher as an edit. Back and the toolbar's home button both go to
 * getCallback().goBack(), and loading shows a lazily created waiting dialog.
 */
package com.lanviren.taxi.android.presentation;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.ActivityHelper;
import unnamed.AddCreditCardController;
import unnamed.AddCreditCardView;
import unnamed.ApiClient;
import unnamed.CardCvcWatcher;
import unnamed.CardDniWatcher;
import unnamed.CardEmailWatcher;
import unnamed.CardExpiryWatcher;
import unnamed.CardHolderNameWatcher;
import unnamed.CardNumberWatcher;
import unnamed.CardPostalCodeWatcher;
import unnamed.CardValidationError;
import unnamed.ChildManager;
import unnamed.CountryCode;
import unnamed.CountryCodeManager;
import unnamed.CreditCardCallbackListener;
import unnamed.CreditCardCancelClickListener;
import unnamed.CreditCardSaveClickListener;
import unnamed.CreditCardSubmitClickListener;
import unnamed.DimenResources;
import unnamed.FieldWatcher;
import unnamed.KeyboardUtils;
import unnamed.LayoutIds;
import unnamed.StringResourceIds;
import unnamed.ViewIds;
import unnamed.WaitingDialog;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public class AddCreditCardActivity extends ProcessorActivity<ApiClient,
        ChildManager, AddCreditCardController> implements AddCreditCardView {

    private WaitingDialog progressDialog;
    private TextView errorMessageView;
    private TextView successMessageView;
    private ProgressBar regionProgress;

    /**
     * Each watcher is created once and held in a field, so the exact instance can be removed and
     * added again around programmatic writes.
     */
    private FieldWatcher expireDateWatcher = new CardExpiryWatcher(this);
    private FieldWatcher cardNumberWatcher = new CardNumberWatcher(this);
    private FieldWatcher postalCodeWatcher = new CardPostalCodeWatcher(this);
    private FieldWatcher cardHolderNameWatcher = new CardHolderNameWatcher(this);
    private FieldWatcher cardHolderEmailWatcher = new CardEmailWatcher(this);
    private FieldWatcher cardHolderDniWatcher = new CardDniWatcher(this);
    private FieldWatcher cvvWatcher = new CardCvcWatcher(this);

    private View skipButton;
    private Button addButton;

    private EditText regionField;
    private EditText postalCodeField;
    private EditText cvvField;
    private EditText expireDateField;
    private EditText cardNumberField;
    private EditText cardHolderNameField;
    private EditText cardHolderEmailField;
    private EditText cardHolderDniField;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is treated like back; other items fall through to the base
        // handling.
        boolean handled = item.getItemId() == android.R.id.home;
        if (handled) {
            getCallback().goBack();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        getCallback().goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The keyboard starts hidden; focusCardNumber later switches the window to a visible
        // keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(LayoutIds.add_credit_card);
        ActivityHelper.setupToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        cardNumberField = (EditText) findViewById(ViewIds.add_card_number);
        cardNumberField.addTextChangedListener(cardNumberWatcher);

        expireDateField = (EditText) findViewById(ViewIds.add_card_expire_date);
        expireDateField.addTextChangedListener(expireDateWatcher);

        cvvField = (EditText) findViewById(ViewIds.add_card_cvv);
        cvvField.addTextChangedListener(cvvWatcher);

        regionField = (EditText) findViewById(ViewIds.add_card_region);
        // The region cannot be typed into: it takes no focus and a tap goes to
        // CreditCardSaveClickListener instead.
        regionField.setFocusable(false);
        regionField.setClickable(true);
        regionField.setOnClickListener(new CreditCardSaveClickListener(this));

        regionProgress = (ProgressBar) findViewById(ViewIds.add_card_region_progress);

        postalCodeField = (EditText) findViewById(ViewIds.add_card_postal_code);
        postalCodeField.addTextChangedListener(postalCodeWatcher);

        cardHolderNameField = (EditText) findViewById(ViewIds.add_card_card_holder_name);
        cardHolderNameField.addTextChangedListener(cardHolderNameWatcher);

        cardHolderEmailField = (EditText) findViewById(ViewIds.add_card_card_holder_email);
        cardHolderEmailField.addTextChangedListener(cardHolderEmailWatcher);

        cardHolderDniField = (EditText) findViewById(ViewIds.add_card_card_holder_dni);
        cardHolderDniField.addTextChangedListener(cardHolderDniWatcher);

        addButton = (Button) findViewById(ViewIds.add_card_add_button);
        addButton.setOnClickListener(new CreditCardSubmitClickListener(this));

        skipButton = findViewById(ViewIds.add_card_skip_button);
        skipButton.setOnClickListener(new CreditCardCancelClickListener(this));

        successMessageView = (TextView) findViewById(ViewIds.add_card_message_success);
        errorMessageView = (TextView) findViewById(ViewIds.add_card_message_error);
    }

    @Override
    public void onStateChanged(boolean canClose) {
    }

    @Override
    public void setLoading(boolean isLoading) {
        // The dialog is built on the first true and reused afterwards, so its message, callback
        // and non-cancelable setting are applied once. A false before any true does nothing.
        if (isLoading) {
            if (progressDialog == null) {
                progressDialog = new WaitingDialog(this);
                progressDialog.setCancelable(false);
                progressDialog.setCallback(new CreditCardCallbackListener(this));
                progressDialog.setMessage(getString(StringResourceIds.AddCreditCard_Progress));
            }
            progressDialog.show(this);
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void showMessage(String msg, boolean success) {
        // A null message hides both views. Otherwise exactly one of them is shown, and only that
        // one gets the new text; the hidden one keeps whatever it held.
        if (msg == null) {
            successMessageView.setVisibility(View.GONE);
            errorMessageView.setVisibility(View.GONE);
        } else {
            successMessageView.setVisibility(success ? View.VISIBLE : View.GONE);
            errorMessageView.setVisibility(success ? View.GONE : View.VISIBLE);
            if (success) {
                successMessageView.setText(msg);
            } else {
                errorMessageView.setText(msg);
            }
        }
    }

    @Override
    public void showValidationError(CardValidationError error) {
        // Any other error constant leaves messageId at 0 and moves no focus, and showToast is
        // still called with that 0.
        int messageId = 0;
        switch (error) {
            case EXPIRE_DATE_INVALID:
                messageId = StringResourceIds.AddCreditCard_Toast_ExpiryDateInvalid;
                expireDateField.requestFocus();
                break;
            case CVV_INVALID:
                messageId = StringResourceIds.AddCreditCard_Toast_CvvInvalid;
                cvvField.requestFocus();
                break;
            case NUMBER_INVALID:
                messageId = StringResourceIds.AddCreditCard_Toast_NumberInvalid;
                cardNumberField.requestFocus();
                break;
        }
        showToast(messageId);
    }

    @Override
    public void setSkipVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the button frees its space.
        skipButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * Skips the write when the text is unchanged, so the caret is not disturbed. A caret at the
     * end stays at the end (marked -1); any other caret keeps its index, or the end when the new
     * text is shorter. For example, the caret at
     * 4 in "4111" follows the new text "4111 1" to 6. A caret at 2 stays at 2.
     */
    @Override
    public void setCardNumber(String cardNumber) {
        String text = cardNumberField.getText().toString();
        if (!text.equals(cardNumber)) {
            int selection = cardNumberField.getSelectionStart();
            if (selection == cardNumberField.getText().length()) {
                selection = -1;
            }
            // The watcher is off while setText runs, so the new number is not handed back to it as
            // an edit.
            cardNumberField.removeTextChangedListener(cardNumberWatcher);
            cardNumberField.setText(cardNumber);
            if (selection == -1 || selection > cardNumberField.getText().length()) {
                selection = cardNumberField.getText().length();
            }
            cardNumberField.setSelection(selection, selection);
            cardNumberField.addTextChangedListener(cardNumberWatcher);
        }
    }

    /**
     * Unlike setCardNumber, this writes even when the text is unchanged, and null becomes an empty
     * field. The caret is kept the same way: at the end of "12" it moves to the end of "12/", at
     * 3; at 1 it stays at 1.
     */
    @Override
    public void setExpireDate(String expireDate) {
        int selection = expireDateField.getSelectionStart();
        if (selection == expireDateField.getText().length()) {
            selection = -1;
        }
        expireDateField.removeTextChangedListener(expireDateWatcher);
        expireDateField.setText(expireDate == null ? "" : expireDate);
        // A kept index past the new end, such as 4 when the text shrinks to "1", is clamped to the
        // length 1.
        if (selection == -1 || selection > expireDateField.getText().length()) {
            selection = expireDateField.getText().length();
        }
        expireDateField.setSelection(selection, selection);
        expireDateField.addTextChangedListener(expireDateWatcher);
    }

    /**
     * The caret always goes to the end here, through KeyboardUtils rather than the private helper.
     */
    @Override
    public void setCvv(String cvv) {
        cvvField.removeTextChangedListener(cvvWatcher);
        cvvField.setText(cvv);
        KeyboardUtils.moveCursorToEnd(cvvField);
        cvvField.addTextChangedListener(cvvWatcher);
    }

    @Override
    public void setRegion(String regionCode, boolean regionNeedsToShow, boolean isCountryLoading, String hint) {
        // A null or unknown code leaves name null and flagId 0, which clears the text and the left
        // drawable.
        CountryCode country = regionCode == null ? null : CountryCodeManager.getInstance().findByCode(regionCode);
        String name = null;
        int flagId = 0;
        if (country != null) {
            name = country.getName();
            flagId = country.getFlagResId();
        }
        regionField.setText(name);
        regionField.setCompoundDrawablesWithIntrinsicBounds(flagId, 0, 0, 0);
        // The field is enabled only when regionNeedsToShow is true; it stays visible either way.
        regionField.setEnabled(regionNeedsToShow);
        regionField.setHint(hint);
        regionProgress.setVisibility(isCountryLoading ? View.VISIBLE : View.GONE);
        int paddingLeft;
        // While the country loads, the left padding makes room for the spinner: its size plus
        // twice margin_view, so 24 px plus 2 × 8 px gives 40 px. Otherwise padding_main is used,
        // truncated to whole pixels by the cast.
        if (isCountryLoading) {
            paddingLeft = getResources().getDimensionPixelOffset(DimenResources.add_card_progress_size) +
                    getResources().getDimensionPixelOffset(DimenResources.margin_view) *
                            2;
        } else {
            paddingLeft = (int) getResources().getDimension(DimenResources.padding_main);
        }
        // Only the left padding changes; the other three sides are read back and kept.
        regionField.setPadding(paddingLeft,
                regionField.getPaddingTop(),
                regionField.getPaddingRight(),
                regionField.getPaddingBottom());
    }

    @Override
    public void setPostalCode(String postalCode, boolean isVisible, String hint) {
        postalCodeField.removeTextChangedListener(postalCodeWatcher);
        // Text and hint are written even when isVisible is false, so a hidden field still holds
        // the value.
        postalCodeField.setText(postalCode);
        postalCodeField.setHint(hint);
        postalCodeField.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        moveCursorToEnd(postalCodeField);
        postalCodeField.addTextChangedListener(postalCodeWatcher);
    }

    @Override
    public void setCardHolderName(String cardHolderName, boolean isVisible) {
        cardHolderNameField.removeTextChangedListener(cardHolderNameWatcher);
        cardHolderNameField.setText(cardHolderName);
        // GONE when hidden, so the field takes no space in the layout; the caret is moved after
        // the text and visibility are set.
        cardHolderNameField.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        moveCursorToEnd(cardHolderNameField);
        cardHolderNameField.addTextChangedListener(cardHolderNameWatcher);
    }

    @Override
    public void setCardHolderEmail(String cardHolderEmail, boolean isVisible) {
        cardHolderEmailField.removeTextChangedListener(cardHolderEmailWatcher);
        cardHolderEmailField.setText(cardHolderEmail);
        cardHolderEmailField.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        moveCursorToEnd(cardHolderEmailField);
        cardHolderEmailField.addTextChangedListener(cardHolderEmailWatcher);
    }

    @Override
    public void setCardHolderDni(String dni, boolean isVisible) {
        cardHolderDniField.removeTextChangedListener(cardHolderDniWatcher);
        cardHolderDniField.setText(dni);
        cardHolderDniField.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        moveCursorToEnd(cardHolderDniField);
        cardHolderDniField.addTextChangedListener(cardHolderDniWatcher);
    }

    @Override
    public void setAddButtonEnabled(boolean enabled) {
        addButton.setEnabled(enabled);
    }

    @Override
    public void focusCardNumber() {
        // Focus comes first, then the window's soft input mode is switched to visible, reversing
        // the hidden state set in onCreate.
        cardNumberField.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void setFieldsDisabled(boolean loading) {
        // Only these four fields follow the flag; region, holder name, email and DNI stay as they
        // are. true disables, false enables.
        cardNumberField.setEnabled(!loading);
        expireDateField.setEnabled(!loading);
        cvvField.setEnabled(!loading);
        postalCodeField.setEnabled(!loading);
    }

    private void moveCursorToEnd(EditText editText) {
        // setSelection with one index collapses the selection to a caret at the end of the text.
        editText.setSelection(editText.getText().length());
    }
}
