/*
 * Drives the sign-in screen and keeps the typed phone, the picked region and a loading flag across
 * view attachments. confirmPhone checks the number and asks the view for a captcha token.
 * onTokenReceived then sends CodeRequest through the flow and opens the SMS-code screen with the
 * reply's code length. Google sign-in goes through the view's OAuth flow and a GoogleSignIn
 * request. Reply errors are turned into text by the flow and shown as toasts.
 */
package unnamed;

/**
 * The sign-in screen's processor: it asks for a code for the typed number once the user passed
 * the captcha, and signs in with a Google account's token.
 */
public class AuthProcessor extends ScreenProcessor<AuthView> implements AuthPresenter, CaptchaCallback {

    /**
     * Counted after removing every non-digit: "+1 (555) 123" becomes "1555123", seven digits,
     * which passes.
     */
    private static final int MIN_PHONE_DIGITS = 7;

    /**
     * These three fields outlive the view, so onAttached can restore the screen after the view is
     * recreated.
     */
    private String phone;
    private String countryCode;
    private boolean loading;

    public AuthProcessor(SignInFlow flow) {
        super(flow);
    }

    @Override
    protected void show(ScreenNavigator navigator, int id, Transition transition) {
        navigator.showAuth(id, transition);
    }

    @Override
    protected void onAttached() {
        // With no region picked yet, the view derives the region from the phone; once one is
        // picked, it wins.
        if (countryCode == null) {
            view.setCountryFromPhone(phone);
        } else {
            view.setCountryCode(countryCode);
        }
        view.setLoading(loading);
    }

    @Override
    public void submitPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void confirmPhone() {
        // A null phone or one with fewer than seven digits only gets a toast; loading is not set
        // and no captcha is requested.
        if (phone == null || phone.replaceAll("\\D", "").length() < MIN_PHONE_DIGITS) {
            toast(messages().enterValidPhone());
            return;
        }
        // Loading is set before the captcha starts. It is cleared in the code reply or in onError,
        // whichever ends the attempt.
        setLoading(true);
        CaptchaRequester captcha = view.getCaptchaRequester();
        captcha.setCallback(this);
        captcha.requestToken();
    }

    @Override
    public void onTokenReceived(String token) {
        // Kept in a local, so a submitPhone during the request does not change the number passed
        // to openSmsCode.
        final String requested = phone;
        flow.request(new AuthMessages.CodeRequest(requested, token, false), reply -> {
            setLoading(false);
            if (reply.error == null) {
                flow.openSmsCode(requested, reply.codeLength);
            } else {
                toast(flow.describe(reply.error));
            }
        });
    }

    @Override
    public void onError(CaptchaErrorType type, Throwable error) {
        setLoading(false);
        toast(type == CaptchaErrorType.NETWORK ? messages().noInternetAccess() : messages().recaptchaFailed());
    }

    @Override
    public void submitCountryCode(String code) {
        flow.openRegionPicker(code, region -> {
            countryCode = region.getCode();
            // The picker's result can arrive while no view is attached. countryCode is still
            // saved, and onAttached applies it later.
            if (view != null) {
                view.setCountryCode(countryCode);
            }
        });
    }

    @Override
    public void signInWith(OAuthProvider provider) {
        setLoading(true);
        view.startOAuthSignIn(provider, null, null, true, false);
    }

    @Override
    public void onSocialLogin(OAuthProvider provider, String token, String account) {
        flow.request(new AuthMessages.GoogleSignIn(token, account), reply -> {
            setLoading(false);
            if (reply.error == null) {
                flow.onSignedIn(reply);
            } else {
                toast(flow.describe(reply.error));
            }
        });
    }

    @Override
    public void signInFailed(OAuthProvider provider, Throwable error) {
        setLoading(false);
        // A null error means the user cancelled, so loading stops without a toast.
        if (error != null) {
            toast(messages().googleAuthFailed());
        }
    }

    @Override
    public void cancel() {
        finish();
    }

    private void setLoading(boolean loading) {
        // Stored even without a view, so onAttached can replay the current state.
        this.loading = loading;
        if (view != null) {
            view.setLoading(loading);
        }
    }
}
