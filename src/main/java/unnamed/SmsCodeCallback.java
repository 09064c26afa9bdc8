package unnamed;

/**
 * The code screen's processor.
 */
public interface SmsCodeCallback {

    /**
     * @param code the typed code, or null when the field is empty
     */
    void onCodeChanged(String code);

    /**
     * The user got no code: it is sent again.
     */
    void onSendClicked();

    /**
     * The user asks for the code by a phone call.
     */
    void onResendClicked();

    /**
     * Back to the phone number.
     */
    void cancelCodeEntry();
}
