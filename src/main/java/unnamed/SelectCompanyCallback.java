/*
 * Actions the company list's screen reports: choosing a company, going back, and logging out.
 */
package unnamed;

/**
 * The company list's processor.
 */
public interface SelectCompanyCallback {

    void onCompanySelected(Company company);

    void onBack();

    void onLogout();
}
