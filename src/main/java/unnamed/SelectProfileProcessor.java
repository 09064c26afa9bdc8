/*
 * Keeps the profile list and a progress flag across screen attaches. Choosing a profile sends
 * AuthMessages.SelectProfile through the flow. A reply without an error finishes this screen and
 * passes the reply to flow.onSignedIn; otherwise the described error is shown. Choosing is
 * disabled for as long as progress is set.
 */
package unnamed;

import java.util.List;

/**
 * The profile list's processor: the user chooses which of the profiles to ride as.
 */
public class SelectProfileProcessor extends ScreenProcessor<SelectProfileView> implements SelectProfileCallback {

    private final List<Profile> profiles;
    private boolean progress;

    public SelectProfileProcessor(SignInFlow flow, List<Profile> profiles) {
        super(flow);
        this.profiles = profiles;
    }

    @Override
    protected void show(ScreenNavigator navigator, int id, Transition transition) {
        navigator.showSelectProfile(id, transition);
    }

    @Override
    protected void onAttached() {
        view.showProfiles(profiles);
        // Choosing stays off while a request is in flight, so a reattached screen cannot send a
        // second choice.
        view.setSelectionEnabled(!progress);
        view.showProgress(progress);
    }

    @Override
    public void onProfileSelected(Profile profile) {
        setProgress(true);
        flow.request(new AuthMessages.SelectProfile(flow.getSession(), profile.id), reply -> {
            setProgress(false);
            if (reply.error == null) {
                finish();
                flow.onSignedIn(reply);
            } else {
                toast(flow.describe(reply.error));
            }
        });
    }

    @Override
    public void onLogout() {
        flow.logout();
    }

    /**
     * The flag is stored even with no view attached, so onAttached can restore both the progress
     * indicator and the disabled selection.
     */
    private void setProgress(boolean progress) {
        this.progress = progress;
        if (view != null) {
            view.setSelectionEnabled(!progress);
            view.showProgress(progress);
        }
    }
}
