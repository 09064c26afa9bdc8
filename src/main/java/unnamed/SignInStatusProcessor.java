package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The sign-in status screen's processor: it shows that the app is signing in, or offers to sign
 * in, or tells what went wrong and offers to try again.
 */
public class SignInStatusProcessor extends ScreenProcessor<SignInStatusView> implements SignInStatusCallback {

    private boolean progress;
    private String title;
    private String message;
    private List<ButtonType> buttons = Collections.emptyList();
    private boolean notifyUpdates = true;

    public SignInStatusProcessor(SignInFlow flow) {
        super(flow);
    }

    @Override
    protected void show(ScreenNavigator navigator, int id, Transition transition) {
        navigator.showSignInStatus(id, transition);
    }

    void showSigningIn() {
        render(true, null, messages().signingIn(), Collections.<ButtonType>emptyList());
    }

    void showSignedOut() {
        render(false, null, null, Collections.singletonList(ButtonType.LOGIN));
    }

    void showError(String error) {
        render(false, messages().error(), error, Collections.singletonList(ButtonType.TRY_AGAIN));
    }

    @Override
    protected void onAttached() {
        view.showProgress(progress);
        view.showErrorMessage(title, message);
        view.showReconnectText(null);
        view.setSwitchVisible(false);
        view.showButtons(buttons);
    }

    @Override
    public void onButtonClicked(ButtonType button) {
        if (button == ButtonType.LOGIN) {
            flow.openAuth();
        } else if (button == ButtonType.TRY_AGAIN) {
            flow.resume();
        }
    }

    @Override
    public void onSwitchChanged(boolean checked) {
        notifyUpdates = checked;
    }

    /**
     * The sign-in needs no location, so the location dialog's answer changes nothing here.
     */
    @Override
    public void onDialogHidden(boolean accepted) {
    }

    /**
     * Leaves the app, as the status is its first screen.
     */
    @Override
    public void onBack() {
        finish();
    }

    private void render(boolean progress, String title, String message, List<ButtonType> buttons) {
        this.progress = progress;
        this.title = title;
        this.message = message;
        this.buttons = buttons;
        if (view != null) {
            onAttached();
        }
    }
}
