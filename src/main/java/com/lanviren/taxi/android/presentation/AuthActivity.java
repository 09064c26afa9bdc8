/*
 * Sign-in screen for phone numbers and Google that acts as the AuthView of an AuthPresenter. Its
 * static entry points forward actions to the presenter, each guarded by hasCallback except
 * submitCountryCode. The chosen country is kept non-null by setCountry and shapes every phone
 * submit. A Google token sign-in runs as signInTask, which onResume and onDestroy consult: without
 * a processor and without a task the screen closes on resume, and a live task is cancelled on
 * destroy.
 */
package com.lanviren.taxi.android.presentation;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lanviren.taxi.android.presentation.widget.ProgressButton;

import unnamed.ActivityHelper;
import unnamed.AuthErrorCallback;
import unnamed.AuthCountryCodeClickListener;
import unnamed.AuthGoogleClickListener;
import unnamed.AuthSignInClickListener;
import unnamed.AuthTextWatcher;
import unnamed.AuthView;
import unnamed.AuthPresenter;
import unnamed.ChildManager;
import unnamed.CountryCode;
import unnamed.CountryCodeManager;
import unnamed.GoogleAuthCallback;
import unnamed.ErrorCallback;
import unnamed.KeyboardUtils;
import unnamed.LayoutIds;
import unnamed.Actor;
import unnamed.OAuthHelper;
import unnamed.OAuthProvider;
import unnamed.ParsedPhone;
import unnamed.CaptchaRequester;
import unnamed.RecaptchaController;
import unnamed.ResourceCompat;
import unnamed.StringUtils;
import unnamed.TokenCallback;
import unnamed.Transition;
import unnamed.ViewIds;

/**
 * Sign-in screen that can also run without a processor, so most actions check hasCallback first.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public class AuthActivity extends ProcessorActivity<Actor,
        ChildManager, AuthPresenter> implements AuthView {

    /**
     * Both callbacks are built once with the instance, ahead of onCreate.
     */
    private final ErrorCallback oauthCallback = AuthErrorCallback.create(this);
    private final TokenCallback googleCallback = new GoogleAuthCallback(this);

    private EditText phoneField;
    private TextView countryCodeButton;
    private View googleSignInView;
    private ProgressButton signInButton;

    private AsyncTask<Void, Void, Void> signInTask;
    private CountryCode country;
    private RecaptchaController recaptchaController;

    private String googleAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate, so the flag already holds while the base class's onCreate
        // runs.
        allowWithoutProcessor = true;
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.auth);
        ActivityHelper.setupToolbar(this);
        ActivityHelper.setActionBarVisible(this, false);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        phoneField = (EditText) findViewById(ViewIds.phoneEdit);
        phoneField.addTextChangedListener(new AuthTextWatcher(this));
        countryCodeButton = (TextView) findViewById(ViewIds.register_country_code_button);
        countryCodeButton.setOnClickListener(AuthCountryCodeClickListener.create(this));

        googleSignInView = findViewById(ViewIds.google_sign_in);
        googleSignInView.setOnClickListener(AuthGoogleClickListener.create(this));

        signInButton = (ProgressButton) findViewById(ViewIds.phone_signin_ok);
        signInButton.setOnClickListener(AuthSignInClickListener.create(this));

        // Puts the default country in place so country is non-null before any handler reads it.
        setCountry(null);
    }

    public static void onGoogleSignInError(AuthActivity activity, Throwable e) {
        if (activity.hasCallback()) {
            activity.getCallback().signInFailed(OAuthProvider.Google, e);
        }
    }

    /**
     * Assumes a processor is attached; there is no hasCallback check here.
     */
    public static void submitCountryCode(AuthActivity activity, View v) {
        activity.getCallback().submitCountryCode(activity.country.getCode());
    }

    public static void signInWithGoogle(AuthActivity activity, View v) {
        if (activity.hasCallback()) {
            activity.getCallback().signInWith(OAuthProvider.Google);
        }
    }

    public static void onSignInClicked(AuthActivity activity, View v) {
        if (activity.hasCallback()) {
            activity.getCallback().confirmPhone();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A recovery result turns loading on and hands the outcome to googleCallback.
        if (requestCode == OAuthHelper.REQUEST_RECOVER) {
            setLoading(true);
            OAuthHelper.handleResult(googleCallback, resultCode, data);
        }
        // A null account reports failure to the processor. Without a processor, the screen closes
        // instead.
        if (requestCode == OAuthHelper.REQUEST_CHOOSE_ACCOUNT) {
            // A chosen account is stored and used at once for a token sign-in tracked by
            // signInTask.
            googleAccount = OAuthHelper.getAccountFromResult(resultCode, data);
            if (googleAccount != null) {
                setLoading(true);
                signInTask = OAuthHelper.signInWithToken(this, googleCallback, googleAccount);
            } else {
                if (hasCallback()) {
                    getCallback().signInFailed(OAuthProvider.Google, null);
                } else {
                    finishWithTransition(true, Transition.DEFAULT_SYSTEM);
                }
            }
        }
        // Every result, matched or not, is still passed to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        // With no processor and no sign-in in flight, the screen closes without animation whenever
        // it resumes.
        if (!hasCallback() && signInTask == null) {
            finishWithTransition(true, Transition.NONE);
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (signInTask != null) {
            // cancel(true) may interrupt the task while it runs; the field is cleared after.
            signInTask.cancel(true);
            signInTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back cancels through the processor when there is one, and otherwise closes with the
        // system transition.
        if (hasCallback()) {
            getCallback().cancel();
        } else {
            finishWithTransition(true, Transition.DEFAULT_SYSTEM);
        }
    }

    @Override
    public void setCountryFromPhone(String phone) {
        // Null or empty input falls back to the default phone; otherwise the parsed phone is used,
        // and a null parse result resets to the default country with an empty field.
        setPhoneNumber(StringUtils.isNullOrEmpty(phone) ? CountryCodeManager.getDefaultPhone(this)
                : CountryCodeManager.getInstance().parsePhone(phone));
    }

    @Override
    public void setCountryCode(String code) {
        // Only a change of code updates the country and resubmits the typed phone; a code that is
        // not found falls back to the default country in setCountry.
        if (!country.getCode().equals(code)) {
            setCountry(CountryCodeManager.getInstance().findByCode(code));
            submitPhoneNumber();
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // Loading locks every input; the sign-in button shows its own progress state.
        signInButton.setLoading(loading);
        googleSignInView.setEnabled(!loading);
        phoneField.setEnabled(!loading);
        countryCodeButton.setEnabled(!loading);
    }

    @Override
    public void startOAuthSignIn(OAuthProvider type, String email, String requestGoogleHost, boolean prompt, boolean auto) {
        // Google is the only supported provider; any other value throws.
        if (type != OAuthProvider.Google) {
            throw new RuntimeException("Unknown OAuthProvider");
        }

        if (requestGoogleHost != null) {
            OAuthHelper.setHost(this, requestGoogleHost);
        }

        // An automatic sign-in with a known email skips the account chooser and starts the token
        // sign-in directly; otherwise OAuthHelper.signIn runs with the email and prompt flag.
        if (auto && email != null) {
            googleAccount = email;
            signInTask = OAuthHelper.signInWithToken(this, googleCallback, email);
        } else {
            OAuthHelper.signIn(this, oauthCallback, email, prompt);
        }
    }

    /**
     * Gives the text watcher access to the phone submit.
     */
    public static void submitPhoneNumber(AuthActivity activity) {
        activity.submitPhoneNumber();
    }

    /**
     * Tasks started elsewhere are registered here so onResume and onDestroy see them.
     */
    public void setSignInTask(AsyncTask<Void, Void, Void> task) {
        signInTask = task;
    }

    /**
     * @return the Google account being signed in with
     */
    public String getGoogleAccount() {
        return googleAccount;
    }

    @Override
    public CaptchaRequester getCaptchaRequester() {
        // Created on first request and reused.
        if (recaptchaController == null) {
            recaptchaController = new RecaptchaController(this);
        }
        return recaptchaController;
    }

    private void submitPhoneNumber() {
        if (hasCallback()) {
            // The trimmed text is formatted against the current country before it is sent; without
            // a processor nothing is sent.
            String phone = phoneField.getText().toString().trim();
            phone = CountryCodeManager.getInstance().formatPhone(country, phone);
            getCallback().submitPhone(phone);
        }
    }

    private void setPhoneNumber(ParsedPhone phone) {
        // A parsed phone sets both the country and the number with the caret at the end; null
        // resets to the default country, clears the field and focuses it.
        if (phone != null) {
            setCountry(phone.getCountry());
            phoneField.setText(phone.getNumber());
            KeyboardUtils.moveCursorToEnd(phoneField);
        } else {
            setCountry(null);
            phoneField.setText(null);
            phoneField.requestFocus();
        }
    }

    private void setCountry(CountryCode country) {
        if (country == null) {
            country = CountryCodeManager.getDefaultCountry(this);
        }
        this.country = country;
        countryCodeButton.setText(country.getDialCode());
        // A flag id of 0 means no flag, so the button shows no left drawable.
        Drawable flagDrawable = country.getFlagResId() != 0
                ? ResourceCompat.getDrawable(this, country.getFlagResId())
                : null;
        countryCodeButton.setCompoundDrawablesWithIntrinsicBounds(flagDrawable, null, null, null);
    }
}
