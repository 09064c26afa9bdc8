/*
 * Actions the profile list's screen reports: choosing a profile and logging out.
 */
package unnamed;

/**
 * The profile list's processor.
 */
public interface SelectProfileCallback {

    void onProfileSelected(Profile profile);

    void onLogout();
}
