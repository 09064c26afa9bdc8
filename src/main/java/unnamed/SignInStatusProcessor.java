/*
 * Keeps the screen's whole state in fields and draws it through render, which stores the values
 * and redraws only while a view is attached. onAttached replays those values, so a view that
 * attaches late shows the current state. SignInFlow drives the show calls, and the buttons call
 * back into the flow. The processor listens to the actor's connection from construction until
 * finish. The reconnect countdown is a Runnable on the actor's handler that reposts itself each
 * second until the connection returns or the screen finishes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The sign-in status screen's processor: it shows that the app is signing in, or offers to sign
 * in, or tells what went wrong and offers to try again. While it is on screen and the connection
 * drops, it counts down to the next attempt to connect, offers to connect at once, and signs in
 * again once connected. It shows whether the server is a demo or the real one, once a reply told.
 * It asks to download a newer app when the server no longer takes this one, and offers a newer
 * one, with a switch to hear of new versions no more, which the app's store of small values keeps.
 */
public class SignInStatusProcessor extends ScreenProcessor<SignInStatusView> implements SignInStatusCallback, ConnectionStateListener {

    /** The stored "false" under this key: the user switched off hearing of new versions. */
    private static final String NOTIFY_UPDATES = "notify_updates";

    private boolean progress;
    private String title;
    private String message;
    private List<ButtonType> buttons = Collections.emptyList();
    /**
     * A single instance, so removeCallbacks can cancel the pending tick in showReconnecting,
     * onConnectionChanged and finish.
     */
    private final Runnable countdown = this::showReconnecting;
    private String reconnectText;
    /**
     * Set on the first drop while a view is attached and cleared when the connection returns; it
     * keeps later drop events from changing signingIn.
     */
    private boolean disconnected;
    private boolean signingIn;
    private ImageMode mode;
    /** The sign-in that goes on when the user skips the newer version. */
    private AuthMessages.AuthReply skipped;

    public SignInStatusProcessor(SignInFlow flow) {
        super(flow);
        flow.getContainer().getActor().addListener(this);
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

    void showOldVersion() {
        render(false, null, messages().oldVersion(), Arrays.asList(ButtonType.DOWNLOAD, ButtonType.EXIT));
    }

    void showNewVersion(AuthMessages.AuthReply reply) {
        // Kept for SKIP, which continues the sign-in with this reply.
        skipped = reply;
        render(false, null, messages().newVersionAvailable(), Arrays.asList(ButtonType.DOWNLOAD, ButtonType.SKIP));
    }

    boolean isNotifyingUpdates() {
        // Any stored value other than false, including no value at all, leaves the notices on.
        return !"false".equals(flow.getContainer().getActor().getStorage().get(NOTIFY_UPDATES));
    }

    void showServerMode(boolean demo) {
        // Also stored in the field, so onAttached shows it on a view attached later.
        mode = demo ? ImageMode.DEMO_MODE_ENABLED : ImageMode.PROD_MODE_ENABLED;
        if (view != null) {
            view.showImage(mode);
        }
    }

    /**
     * A drop while the screen shows starts the countdown; the connection back after one signs in
     * again.
     */
    @Override
    public void onConnectionChanged(boolean connected) {
        if (!connected && view != null) {
            // A sign-in asked for before the drop is sent again once connected.
            signingIn |= !disconnected && progress;
            disconnected = true;
            showReconnecting();
        } else if (connected && disconnected) {
            disconnected = false;
            reconnectText = null;
            handler().removeCallbacks(countdown);
            // If a sign-in was under way at the drop, only its progress is shown again; otherwise
            // resume reads the session and asks the server anew.
            if (signingIn) {
                signingIn = false;
                showSigningIn();
            } else {
                flow.resume();
            }
        }
    }

    @Override
    protected void onAttached() {
        view.showProgress(progress);
        view.showErrorMessage(title, message);
        view.showReconnectText(reconnectText);
        // The switch shows only with the new-version offer, which is the only button list holding
        // SKIP.
        view.setSwitchVisible(buttons.contains(ButtonType.SKIP));
        view.showImage(mode);
        view.showButtons(buttons);
    }

    @Override
    public void onButtonClicked(ButtonType button) {
        if (button == ButtonType.LOGIN) {
            flow.openAuth();
        } else if (button == ButtonType.TRY_AGAIN) {
            flow.resume();
        } else if (button == ButtonType.RECONNECT_NOW) {
            flow.getContainer().getActor().getConnection().connect();
        } else if (button == ButtonType.DOWNLOAD && view != null) {
            // Assumes the attached view is an Android Context; the intent opens the store page for
            // this app's package.
            Context context = (Context) view;
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        } else if (button == ButtonType.EXIT) {
            finish();
        } else if (button == ButtonType.SKIP) {
            // Goes on with the reply kept by showNewVersion, as if no newer version had been
            // offered.
            flow.onSignedIn(skipped);
        }
    }

    @Override
    public void onSwitchChanged(boolean checked) {
        // Stores the switch as the text true or false; only false turns the notices off in
        // isNotifyingUpdates.
        flow.getContainer().getActor().getStorage().put(NOTIFY_UPDATES, String.valueOf(checked));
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

    @Override
    public void finish() {
        // Unregistering and cancelling the tick before finishing keeps a closed screen from
        // redrawing or reposting.
        flow.getContainer().getActor().removeListener(this);
        handler().removeCallbacks(countdown);
        super.finish();
    }

    /**
     * Shows the seconds left to the next attempt to connect, again each second.
     */
    private void showReconnecting() {
        // Rounds the time left up to whole seconds and never below zero. For example, 1500 ms left
        // gives (1500 + 999) / 1000 = 2, and a time already past gives 0.
        long left = flow.getContainer().getActor().getConnection().getReconnectTime() - System.currentTimeMillis();
        reconnectText = messages().reconnectingIn(String.valueOf(Math.max(0, (left + 999) / 1000)));
        render(false, null, messages().disconnectedReconnect(), Collections.singletonList(ButtonType.RECONNECT_NOW));
        // Removing before posting keeps a single tick pending, even when a drop and a tick both
        // call this.
        handler().removeCallbacks(countdown);
        handler().postDelayed(countdown, 1000);
    }

    private MessageScheduler handler() {
        return flow.getContainer().getActor().getHandler();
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
