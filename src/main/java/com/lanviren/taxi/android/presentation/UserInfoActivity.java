/*
 * Profile edit screen: onCreate inflates the layout and wires watchers and click listeners to the
 * name, phone, email, referral code, country, avatar and save views, and the overridden setters
 * fill those views. Phone edits combine the selected countryCode with the typed number in
 * sendProfileUpdate, and the formatted result goes out through onPhoneChanged. setNavigationState
 * stores the home-up and logout flags. onCreateOptionsMenu, onOptionsItemSelected and
 * onBackPressed read those flags to choose between onClose and onLogout. Static helpers let the
 * external listener classes reach private state.
 */
package com.lanviren.taxi.android.presentation;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviren.taxi.android.presentation.widget.ProgressButton;
import com.lanviren.taxi.passenger.R;

import unnamed.ActivityHelper;
import unnamed.ChildManager;
import unnamed.CountryCode;
import unnamed.CountryCodeManager;
import unnamed.IconResources;
import unnamed.KeyboardUtils;
import unnamed.LayoutIds;
import unnamed.Actor;
import unnamed.MenuIds;
import unnamed.ParsedPhone;
import unnamed.ProfilePresenter;
import unnamed.ProfileView;
import unnamed.ReferralCodeView;
import unnamed.ReferralCodeWatcher;
import unnamed.CaptchaRequester;
import unnamed.RecaptchaController;
import unnamed.ResourceCompat;
import unnamed.StringResourceIds;
import unnamed.StringUtils;
import unnamed.UserInfoPhotoClickListener;
import unnamed.UserInfoLogoutClickListener;
import unnamed.UserInfoPhoneWatcher;
import unnamed.UserInfoEmailWatcher;
import unnamed.UserInfoSaveClickListener;
import unnamed.UserInfoCountryClickListener;
import unnamed.UserInfoNameWatcher;
import unnamed.ViewIds;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public class UserInfoActivity <
        TActor extends Actor,
        TChildManager extends ChildManager,
        TCallback extends ProfilePresenter
> extends BaseUpdateProfileActivity<TActor, TChildManager, TCallback> implements ReferralCodeView {

    protected UserAvatarView avatarView;
    private EditText nameField;
    private EditText phoneField;
    private TextView countryCodeButton;
    private CountryCode countryCode;

    private EditText emailField;
    private EditText referralCodeField;
    private boolean logoutEnabled;
    private boolean homeUpEnabled;
    private LinearLayout customViewsContainer;

    private ProgressButton nextButton;

    private RecaptchaController recaptchaController;

    /**
     * Gives the listeners access to the phone update.
     */
    public static void requestProfileUpdate(UserInfoActivity activity) {
        activity.sendProfileUpdate();
    }

    /**
     * Gives the listeners access to the selected country.
     */
    public static CountryCode getCountryCode(UserInfoActivity activity) {
        return activity.countryCode;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getCallback().onClose();
                return true;
            case R.id.action_logout:
                getCallback().onLogout();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        if (homeUpEnabled) {
            getCallback().onClose();
        } else if (logoutEnabled) {
            getCallback().onLogout();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        if (toolbar != null) {
            // The toolbar must contain toolbar_button_right; when logout is off the button is
            // hidden, not removed.
            TextView button = (TextView) toolbar.findViewById(ViewIds.toolbar_button_right);
            button.setVisibility(logoutEnabled? View.VISIBLE : View.GONE);
            button.setText(StringResourceIds.Menu_Logout);
            if (logoutEnabled) {
                button.setOnClickListener(new UserInfoLogoutClickListener(this));
            }
            return super.onCreateOptionsMenu(menu);
        } else if (logoutEnabled) {
            getMenuInflater().inflate(MenuIds.logout, menu);
            return super.onCreateOptionsMenu(menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void setNavigationState(boolean homeUp, boolean logout) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(homeUp);
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        if (homeUp && toolbar != null) {
            toolbar.setNavigationIcon(IconResources.ic_header_close_a);
        }
        logoutEnabled = logout;
        homeUpEnabled = homeUp;
        supportInvalidateOptionsMenu();
    }

    @Override
    public void setName(String name) {
        nameField.setText(name);
        KeyboardUtils.moveCursorToEnd(nameField);
    }

    @Override
    public void setEmail(String email) {
        emailField.setText(email);
        KeyboardUtils.moveCursorToEnd(emailField);
    }

    @Override
    public void setCountryFromPhone(String phone) {
        // A null or empty phone falls back to the default phone for this context; a null result
        // from either path resets to the default country with an empty field.
        ParsedPhone details = StringUtils.isNullOrEmpty(phone)
                ? CountryCodeManager.getDefaultPhone(this)
                : CountryCodeManager.getInstance().parsePhone(phone);
        setPhoneAndCountry(details);
    }

    @Override
    public void setCountryDialCode(String dialCode) {
        // Needs countryCode to be set already, for example by setCountryFromPhone. A dial code
        // equal to the current one changes nothing and sends no update.
        if (!countryCode.getDialCode().equals(dialCode)) {
            setCountry(CountryCodeManager.getInstance().findByDialCode(dialCode));
            sendProfileUpdate();
        }
    }

    @Override
    public void setAvatarUrl(String url) {
        avatarView.setImageUrl(url);
    }

    @Override
    public void setLoading(boolean loading) {
        nextButton.setLoading(loading);
        avatarView.setEnabled(!loading);
        nameField.setEnabled(!loading);
        countryCodeButton.setEnabled(!loading);
        phoneField.setEnabled(!loading);
        emailField.setEnabled(!loading);
    }

    @Override
    public CaptchaRequester getCaptchaRequester() {
        if (recaptchaController == null) {
            recaptchaController = new RecaptchaController(this);
        }
        return recaptchaController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before any findViewById below, or every lookup returns null.
        setContentView(LayoutIds.user_info);
        ActivityHelper.setupToolbar(this);

        nextButton = (ProgressButton) findViewById(ViewIds.edit_info_next);
        nextButton.setOnClickListener(new UserInfoSaveClickListener(this));

        nameField = (EditText) findViewById(ViewIds.nameEdit);
        nameField.addTextChangedListener(new UserInfoNameWatcher(this));
        phoneField = (EditText) findViewById(ViewIds.phoneEdit);
        phoneField.addTextChangedListener(new UserInfoPhoneWatcher(this));
        customViewsContainer = (LinearLayout) findViewById(ViewIds.edit_user_custom_views_container);
        emailField = (EditText) findViewById(ViewIds.edit_info_edit_email);
        emailField.addTextChangedListener(new UserInfoEmailWatcher(this));
        referralCodeField = (EditText) findViewById(ViewIds.edit_info_edit_referral_code);
        referralCodeField.addTextChangedListener(new ReferralCodeWatcher(this));
        countryCodeButton = (TextView) findViewById(ViewIds.register_country_code_button);
        countryCodeButton.setOnClickListener(new UserInfoCountryClickListener(this));
        avatarView = (UserAvatarView) findViewById(ViewIds.edit_user_avatar);
        avatarView.setOnClickListener(new UserInfoPhotoClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // The avatar image is cleared before super.onDestroy.
        avatarView.clearImage();
        super.onDestroy();
    }

    private void sendProfileUpdate() {
        // Sends nothing until a country is chosen; the typed text is trimmed, then formatted with
        // the country by CountryCodeManager.
        if (countryCode != null) {
            String phoneNumber = phoneField.getText().toString().trim();
            String number = CountryCodeManager.getInstance().formatPhone(
                    countryCode,
                    phoneNumber
            );
            getCallback().onPhoneChanged(number);
        }
    }

    private void setPhoneAndCountry(ParsedPhone phone) {
        // A null phone resets to the default country and clears the field; the cursor moves to the
        // end either way.
        if (phone != null) {
            setCountry(phone.getCountry());
            phoneField.setText(phone.getNumber());
        } else {
            setCountry(null);
            phoneField.setText(null);
        }
        KeyboardUtils.moveCursorToEnd(phoneField);
    }

    private void setCountry(CountryCode country) {
        // Falls back to the default country
        if (country == null) {
            country = CountryCodeManager.getDefaultCountry(this);
        }
        // A flag id of 0 means no flag, which clears the left drawable; setCountry itself sends no
        // phone update.
        countryCode = country;
        countryCodeButton.setText(countryCode.getName());
        Drawable icon = country.getFlagResId() != 0? ResourceCompat.getDrawable(this, country.getFlagResId()) : null;
        countryCodeButton.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    /**
     * The referral code field shows only in the sign-up step that takes one.
     */
    @Override
    public void setVisibleReferralCode(boolean visible) {
        referralCodeField.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setReferralCode(String code) {
        // setText is skipped when the text already matches, so the ReferralCodeWatcher does not
        // fire and the cursor stays put; a null code is compared as an empty string.
        if (!referralCodeField.getText().toString().equals(code == null ? "" : code)) {
            referralCodeField.setText(code);
        }
    }
}
