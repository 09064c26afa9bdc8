/*
 * The calls the sign-in view makes on its processor. AuthProcessor implements them: it keeps the
 * phone, asks for a code after a captcha and handles the results of the outside sign-in.
 */
package unnamed;

/**
 * The sign-in screen's processor: the phone number and region, and the outside accounts.
 */
public interface AuthPresenter {

    /**
     * @param phone the typed number in the international form, or null when none is typed
     */
    void submitPhone(String phone);

    /**
     * Asks the server for a code for the submitted number.
     */
    void confirmPhone();

    /**
     * Opens the region picker, with the current region.
     */
    void submitCountryCode(String code);

    /**
     * Starts the outside sign-in; its result comes back through onSocialLogin or signInFailed.
     */
    void signInWith(OAuthProvider provider);

    /**
     * @param account the account the token is of
     */
    void onSocialLogin(OAuthProvider provider, String token, String account);

    /**
     * @param error why, or null when the user cancelled
     */
    void signInFailed(OAuthProvider provider, Throwable error);

    /**
     * In AuthProcessor, this finishes the screen.
     */
    void cancel();
}
