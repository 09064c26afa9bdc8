/*
 * Keeps the editable profile fields in its own state, seeded from the account reply, and pushes
 * them into the view each time one attaches, so edits survive the view being recreated. Text edits
 * only update fields; onNext sends them in one SaveProfile request, while a chosen photo is saved
 * at once with its own SavePhoto request. The loading flag is set while a request runs, shown on
 * the view if there is one and shown again on attach. The closeable flag chooses both the
 * navigation buttons and what follows a save.
 */
package unnamed;

/**
 * The profile screen's processor: the user's name, e-mail, phone and photo. As a step of the
 * sign-in it goes on once saved and offers to log out; opened later it closes once saved.
 */
public class ProfileProcessor<V extends ProfileView> extends ScreenProcessor<V> implements ProfilePresenter<V> {

    private final boolean closeable;
    private String name;
    private String email;
    private String phone;
    /**
     * Set only by the region picker; while it is null the view takes the region from the phone
     * number.
     */
    private String dialCode;
    private String photo;
    private boolean loading;

    /**
     * @param account   the user's data as the server last gave it
     * @param closeable whether the screen closes with Up; otherwise it offers to log out
     */
    public ProfileProcessor(SignInFlow flow, AuthMessages.AuthReply account, boolean closeable) {
        super(flow);
        this.closeable = closeable;
        name = account.name;
        email = account.email;
        phone = account.phone;
        photo = account.photo;
    }

    @Override
    protected void show(ScreenNavigator navigator, int id, Transition transition) {
        navigator.showUserInfo(id, transition);
    }

    @Override
    protected void onAttached() {
        // Up and logout never show together: a closeable screen shows Up, a sign-in step offers
        // logout.
        view.setNavigationState(closeable, !closeable);
        view.setName(name);
        view.setEmail(email);
        view.setCountryFromPhone(phone);
        // The picked dial code is applied after setCountryFromPhone, so it wins over the region
        // read from the phone.
        if (dialCode != null) {
            view.setCountryDialCode(dialCode);
        }
        view.setAvatarUrl(photo);
        view.setLoading(loading);
    }

    @Override
    public void onNameChanged(String name) {
        this.name = name;
    }

    @Override
    public void onEmailChanged(String email) {
        this.email = email;
    }

    @Override
    public void onPhoneChanged(String phone) {
        this.phone = phone;
    }

    @Override
    public void onCountryClicked(String code) {
        flow.openRegionPicker(code, region -> {
            dialCode = region.getDialCode();
            // The picker may answer after the view has detached; the code is kept in dialCode and
            // shown on the next attach.
            if (view != null) {
                view.setCountryDialCode(dialCode);
            }
        });
    }

    @Override
    public void onPhotoClicked() {
        if (view != null) {
            view.showPhotoActions(photo != null);
        }
    }

    @Override
    public void onPhotoChosen(final String photoUrl) {
        setLoading(true);
        // On failure photo keeps its old value and only a toast tells the user.
        flow.request(new AuthMessages.SavePhoto(flow.getSession(), photoUrl), reply -> {
            setLoading(false);
            if (reply.error == null) {
                flow.setAccount(reply);
                photo = reply.photo;
                if (view != null) {
                    view.setAvatarUrl(photo);
                }
            } else {
                toast(messages().profileNotUpdated());
            }
        });
    }

    @Override
    public void onNext() {
        // Only a null name is refused here; an empty string goes on to the server.
        if (name == null) {
            toast(messages().enterName());
            return;
        }
        setLoading(true);
        flow.request(new AuthMessages.SaveProfile(flow.getSession(), name, email, phone), reply -> {
            setLoading(false);
            if (reply.error != null) {
                toast(flow.describe(reply.error));
            } else if (closeable) {
                flow.setAccount(reply);
                finish();
            } else {
                finish();
                flow.onSignedIn(reply);
            }
        });
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onLogout() {
        flow.logout();
    }

    /**
     * The flag is stored as well as shown, so onAttached can restore it on a view that attaches
     * while a request runs.
     */
    private void setLoading(boolean loading) {
        this.loading = loading;
        if (view != null) {
            view.setLoading(loading);
        }
    }
}
