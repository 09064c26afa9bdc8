/*
 * The calls a profile processor makes into its screen; ProfileProcessor pushes all of its state
 * through them on every attach, so the same value may arrive more than once.
 */
package unnamed;

/**
 * A step of the user's profile (name, e-mail, phone and photo), as its processor sees it.
 */
public interface ProfileView {

    /**
     * @param homeUp whether the screen can be closed with Up
     * @param logout whether it offers to log out
     */
    void setNavigationState(boolean homeUp, boolean logout);

    void setName(String name);

    void setEmail(String email);

    /**
     * Shows the phone number, in the international form, and its region; a null or empty one
     * shows the device's region.
     */
    void setCountryFromPhone(String phone);

    /**
     * Shows the region of the dial code.
     */
    void setCountryDialCode(String dialCode);

    /**
     * @param url a data: URI or a URL of the photo, or null for none
     */
    void setAvatarUrl(String url);

    /**
     * Called on attach, around each save request and by ProfileStepPresenter's pending results;
     * the latest call decides what shows.
     */
    void setLoading(boolean loading);

    /**
     * @return the captcha check of this screen
     */
    CaptchaRequester getCaptchaRequester();

    /**
     * Offers to take a photo, choose one or, when there is one, remove it; the choice goes to the
     * processor's onPhotoChosen.
     */
    void showPhotoActions(boolean canDelete);
}
