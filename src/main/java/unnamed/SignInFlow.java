/*
 * Drives sign-in as a chain of screens over one status screen. start opens the status screen, and
 * resume sends the kept session to the server. onSignedIn then opens whichever step the reply
 * still lacks, each through open so that closeScreens can finish them together, and hands over to
 * mainScreen once nothing is missing. Every server call goes through request, which turns a
 * missing reply into a NETWORK error and calls back from the actor's handler. The session token
 * lives in the actor's AccountStore and the last reply in account; logout clears both and restarts
 * from start.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Leads the user through the sign-in: the status screen while signing in, the phone number or a
 * Google account, the code sent to the phone, the profile of a new user, the company and the
 * profile when there are several; then the main screen. A user with a kept session goes straight
 * there. It also logs out, back to the status screen.
 */
public class SignInFlow {

    /** The reply's error when the server could not be asked. */
    public static final String NETWORK = "network";

    private final ActorContainer<PassengerState, PassengerNavigator> container;
    private final Consumer<SignInFlow> mainScreen;
    /**
     * Holds the steps opened through open, which are finished together on completion or logout;
     * the region picker, profile and contact screens are not kept here.
     */
    private final List<ScreenProcessor<?>> screens = new ArrayList<>();
    /**
     * Replaced by each start; null before the first one.
     */
    private SignInStatusProcessor status;
    private AuthMessages.AuthReply account;

    /**
     * @param mainScreen opens the main screen once the user is signed in
     */
    public SignInFlow(ActorContainer<PassengerState, PassengerNavigator> container, Consumer<SignInFlow> mainScreen) {
        // Runs before anything else in the constructor, so it has already happened by the time any
        // request is built.
        AuthMessages.register();
        this.container = container;
        this.mainScreen = mainScreen;
    }

    public ActorContainer<PassengerState, PassengerNavigator> getContainer() {
        return container;
    }

    public PassengerNavigator getNavigator() {
        return container.getNavigator();
    }

    public AppMessages getMessages() {
        return container.getActor().getLocalizationManager().getMessages();
    }

    /**
     * @return the signed-in user's data, or null while nobody is signed in
     */
    public AuthMessages.AuthReply getAccount() {
        return account;
    }

    /**
     * Keeps the signed-in user's data as the server last sent it.
     */
    void setAccount(AuthMessages.AuthReply account) {
        this.account = account;
    }

    /**
     * Shows the status screen and signs in with the kept session, if there is one.
     */
    public void start() {
        status = new SignInStatusProcessor(this);
        status.open(Transition.NONE);
        resume();
    }

    /**
     * Signs in with the kept session; without one, the status screen offers to sign in. The
     * status screen offers a newer version of the app, if the user wants to hear of one, and asks
     * to update an app the server no longer takes.
     */
    public void resume() {
        // Read fresh from the store each time, so a token removed by logout or by NO_SESSION is
        // never sent again.
        final String session = getAccountStore().getToken(AccountStore.SESSION);
        if (session == null) {
            status.showSignedOut();
            return;
        }
        status.showSigningIn();
        int version = container.getActor().getAppComponent().getVersionCode();
        request(new AuthMessages.ResumeSession(session, version), reply -> {
            // Branch order matters. A reply without an error offers the newer version first,
            // unless the user switched those notices off, in which case it signs in directly. Only
            // after that are the error codes told apart, and any other error, NETWORK included,
            // shows the no-connection text.
            if (reply.error == null && reply.newVersion && status.isNotifyingUpdates()) {
                status.showNewVersion(reply);
            } else if (reply.error == null) {
                onSignedIn(reply);
            } else if (AuthMessages.OLD_VERSION.equals(reply.error)) {
                status.showOldVersion();
            } else if (AuthMessages.NO_SESSION.equals(reply.error)) {
                // A session the server no longer knows is dropped, so Try again and the next start
                // show the signed-out state without asking the server.
                getAccountStore().removeToken(AccountStore.SESSION);
                status.showSignedOut();
            } else {
                status.showError(getMessages().noConnection());
            }
        });
    }

    /**
     * Opens the phone number screen.
     */
    public void openAuth() {
        open(new AuthProcessor(this));
    }

    void openSmsCode(String phone, int codeLength) {
        open(new SmsCodeProcessor(this, phone, codeLength));
    }

    /**
     * Opens the region list; the chosen region goes to the consumer.
     */
    void openRegionPicker(String selectedCode, Consumer<CountryCode> onSelected) {
        new RegionPickerProcessor(this, selectedCode, onSelected).open(Transition.DEFAULT_SYSTEM);
    }

    /**
     * Opens the signed-in user's profile, to edit and close.
     */
    public void openProfile() {
        new ProfileProcessor(this, account, true).open(Transition.DEFAULT_SYSTEM);
    }

    /**
     * Opens the ways to reach the service.
     */
    public void openGetInTouch() {
        new GetInTouchProcessor(this).open(Transition.DEFAULT_SYSTEM);
    }

    /**
     * Keeps the session, shows the DEMO badge when the server is a demo one, and goes on to the
     * next step the user's data asks for.
     */
    void onSignedIn(AuthMessages.AuthReply reply) {
        // Saved first, so a reply that still lacks a name, company or profile already leaves a
        // session to resume.
        getAccountStore().saveToken(AccountStore.SESSION, reply.session);
        account = reply;
        getNavigator().setOverlayEnabled(reply.demo);
        container.getActor().setAccountInfo(new AccountInfo(reply.demo ? AccountType.DEMO : AccountType.REGULAR));
        // Only the first missing piece opens a step. For example, a reply with an empty name and
        // two companies opens the name step, not the company list.
        if (reply.name == null || reply.name.isEmpty()) {
            open(new ReferralCodePresenter(this, null, true, false, false, false, StepButtonType.CONTINUE, StepButtonType.SKIP));
        } else if (reply.companyId == null && !reply.companies.isEmpty()) {
            open(new SelectCompanyProcessor(this, reply.companies));
        } else if (reply.profileId == null && !reply.profiles.isEmpty()) {
            open(new SelectProfileProcessor(this, reply.profiles));
        } else {
            // With everything present, the sign-in steps and the status screen close before the
            // main screen opens.
            closeScreens();
            status.finish();
            mainScreen.accept(this);
        }
    }

    /**
     * Ends the session, closes the screens, the main one and those over it too, and shows the
     * status screen again.
     */
    public void logout() {
        // Read before removal so the server can still be told to end the session; its reply is
        // ignored, and the local sign-out happens whatever the reply says.
        String session = getAccountStore().getToken(AccountStore.SESSION);
        getAccountStore().removeToken(AccountStore.SESSION);
        account = null;
        if (session != null) {
            request(new AuthMessages.Logout(session), reply -> { });
        }
        closeScreens();
        container.closePages();
        // Null when logout runs before any start. Finishing the old status screen unregisters its
        // connection listener before start creates a new one.
        if (status != null) {
            status.finish();
        }
        start();
    }

    /**
     * The session of the signed-in user.
     */
    String getSession() {
        return getAccountStore().getToken(AccountStore.SESSION);
    }

    /**
     * Sends the request; the reply, or an error named NETWORK when there is none, comes to the
     * callback on the main thread. The status screen learns from a reply whether the server is a
     * demo one.
     */
    void request(Message request, final Consumer<AuthMessages.AuthReply> callback) {
        final PassengerState actor = container.getActor();
        Maybe<AuthMessages.AuthReply> reply = actor.getConnection().sendRequest(request);
        // The callback runs from the actor's handler rather than from the listener, whichever
        // thread ends the reply.
        reply.addListener(result -> actor.getHandler().post(() -> {
            // A failed, cancelled or null reply counts as unanswered and reaches the callback as
            // an error reply named NETWORK. Any answered reply, server errors included, updates
            // the demo badge on the status screen.
            boolean answered = result.isSuccess() && result.getResult() != null;
            if (answered && status != null) {
                status.showServerMode(result.getResult().demo);
            }
            callback.accept(answered ? result.getResult() : AuthMessages.AuthReply.error(NETWORK));
        }));
    }

    /**
     * The text for an error of a reply.
     */
    String describe(String error) {
        // Unknown errors, and a null error, fall through to the generic text.
        AppMessages messages = getMessages();
        if (AuthMessages.INVALID_PHONE.equals(error)) {
            return messages.enterValidPhone();
        } else if (AuthMessages.INVALID_CODE.equals(error)) {
            return messages.invalidCode();
        } else if (AuthMessages.CAPTCHA.equals(error)) {
            return messages.recaptchaFailed();
        } else if (AuthMessages.GOOGLE.equals(error)) {
            return messages.googleAuthFailed();
        } else if (AuthMessages.EMPTY_NAME.equals(error)) {
            return messages.enterName();
        } else if (AuthMessages.INVALID_EMAIL.equals(error)) {
            return messages.invalidEmail();
        } else if (AuthMessages.PHONE_TAKEN.equals(error)) {
            return messages.phoneAlreadyLinked();
        } else if (NETWORK.equals(error)) {
            return messages.noConnection();
        }
        return messages.somethingWentWrong();
    }

    private AccountStore getAccountStore() {
        return container.getActor().getAccountStore();
    }

    /**
     * Opens a step of the sign-in, which closes with the others once the user is signed in.
     */
    private void open(ScreenProcessor<?> screen) {
        // Kept so that closeScreens finishes it once sign-in completes or on logout.
        screens.add(screen);
        screen.open(Transition.DEFAULT_SYSTEM);
    }

    private void closeScreens() {
        // Finishes the screens in opening order, then forgets them so the next sign-in starts with
        // an empty list.
        for (ScreenProcessor<?> screen : screens) {
            screen.finish();
        }
        screens.clear();
    }
}
