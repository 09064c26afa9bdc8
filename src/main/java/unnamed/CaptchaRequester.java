/*
 * The callback must be set before requestToken so that the outcome can be delivered.
 */
package unnamed;

/**
 * Asks the user to pass a captcha; the result goes to the callback.
 */
public interface CaptchaRequester {

    void requestToken();

    void setCallback(CaptchaCallback callback);
}
