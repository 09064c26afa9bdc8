/*
 * Declares what the SMS-code processor can drive on its screen: progress, a countdown with a hint,
 * the no-code link, the call-me link, the code field with its length, messages and toasts, and the
 * screen's captcha check. The screen only shows things; the processor decides when each call is
 * made.
 */
package unnamed;

/**
 * The screen where the user enters the code sent to the phone, as its processor sees it.
 */
public interface SmsCodeView {

    void showProgress(boolean show);

    /**
     * Shows a countdown from start to end (System.currentTimeMillis) with a hint under it.
     */
    void showTimeLine(boolean show, long start, long end, String hint);

    /**
     * Shows the "no code came" link with its text.
     */
    void showNoSmsHint(boolean show, String message);

    /**
     * Sets the code field and how many characters it takes.
     */
    void setCode(String code, int length);

    void showMessage(String message);

    /**
     * Shows the link to get the code by a phone call.
     */
    void showTryAgain(boolean show);

    void showToast(String message);

    /**
     * @return the captcha check of this screen
     */
    CaptchaRequester getCaptchaRequester();
}
