/*
 * What the company screen must show: the company list, which navigation buttons are visible, and a
 * progress indicator.
 */
package unnamed;

import java.util.List;

/**
 * The list of companies the user can work with, as its processor sees it.
 */
public interface SelectCompanyView {

    void showCompanies(List<Company> companies);

    void setNavigationState(boolean backVisible, boolean logoutVisible);

    void showProgress(boolean show);
}
