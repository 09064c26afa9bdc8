/*
 * What the profile screen must show: the profiles, whether choosing is enabled, and a progress
 * indicator.
 */
package unnamed;

import java.util.List;

/**
 * The list of the user's profiles, as its processor sees it.
 */
public interface SelectProfileView {

    void showProfiles(List<Profile> profiles);

    /**
     * Turns choosing off, for instance while a choice is sent.
     */
    void setSelectionEnabled(boolean enabled);

    void showProgress(boolean show);
}
