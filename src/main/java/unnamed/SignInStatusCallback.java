package unnamed;

/**
 * The sign-in status screen's processor.
 */
public interface SignInStatusCallback {

    void onButtonClicked(ButtonType button);

    /**
     * @param checked whether the user wants to hear of new versions
     */
    void onSwitchChanged(boolean checked);

    void onBack();
}
