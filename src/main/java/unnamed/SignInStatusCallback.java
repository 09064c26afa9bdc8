/*
 * The calls the status screen makes into its processor: a button tap, the switch for new-version
 * notices, and back.
 */
package unnamed;

/**
 * The sign-in status screen's processor; it also hears the screen's location services dialog
 * close.
 */
public interface SignInStatusCallback extends ViewCallback {

    void onButtonClicked(ButtonType button);

    /**
     * @param checked whether the user wants to hear of new versions
     */
    void onSwitchChanged(boolean checked);

    void onBack();
}
