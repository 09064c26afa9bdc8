/*
 * The events a profile step's view sends to its processor: field edits, the region and photo
 * actions, and the navigation choices Next, close and logout.
 */
package unnamed;

/**
 * The processor of a profile step.
 *
 * @param <V> the step's view
 */
public interface ProfilePresenter<V extends ProfileView> {

    void onNameChanged(String name);

    void onEmailChanged(String email);

    /**
     * @param phone the typed number in the international form, or null when none is typed
     */
    void onPhoneChanged(String phone);

    /**
     * Opens the region picker, with the current region.
     */
    void onCountryClicked(String code);

    /**
     * The user asks to change the photo.
     */
    void onPhotoClicked();

    /**
     * @param photoUrl the new photo as a data: URI, or null to remove it
     */
    void onPhotoChosen(String photoUrl);

    /**
     * Saves the profile and goes on.
     */
    void onNext();

    void onClose();

    void onLogout();
}
