/*
 * Declares what the sign-in logic may ask of its screen: showing a country from a phone number or
 * a two-letter code, toggling its loading state, starting a provider's account sign-in with
 * optional account, server and prompt choices, and handing out the screen's captcha check.
 */
package unnamed;

/**
 * The sign-in screen, as its processor sees it.
 */
public interface AuthView {

    /**
     * Shows the number and its region; a null or empty one shows the device's region.
     */
    void setCountryFromPhone(String phone);

    /**
     * Shows the region of the two-letter code.
     */
    void setCountryCode(String code);

    void setLoading(boolean loading);

    /**
     * Starts signing in with the provider's account.
     *
     * @param email the account to use, or null to let the user choose
     * @param host  the server the token is meant for, or null to keep the last one
     * @param prompt whether to ask the user even when an account was chosen before
     * @param auto  whether to take the token of the given account without asking
     */
    void startOAuthSignIn(OAuthProvider provider, String email, String host, boolean prompt, boolean auto);

    /**
     * @return the captcha check of this screen
     */
    CaptchaRequester getCaptchaRequester();
}
