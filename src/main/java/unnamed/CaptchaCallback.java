/*
 * onError pairs a coarse CaptchaErrorType with the Throwable behind the failure.
 */
package unnamed;

/**
 * Hears how a captcha check ended: with the token to send to the server, or an error.
 */
public interface CaptchaCallback {

    void onTokenReceived(String token);

    void onError(CaptchaErrorType type, Throwable error);
}
