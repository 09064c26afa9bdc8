/*
 * Keeps the company list and a progress flag across screen attaches. Choosing a company sends
 * AuthMessages.SelectCompany through the flow. A reply without an error finishes this screen and
 * hands the reply to flow.onSignedIn; otherwise the described error is shown as a toast.
 */
package unnamed;

import java.util.List;

/**
 * The company list's processor: the user chooses the company to ride with.
 */
public class SelectCompanyProcessor extends ScreenProcessor<SelectCompanyView> implements SelectCompanyCallback {

    private final List<Company> companies;
    /**
     * Kept here, and not only on the view, so a screen that reattaches during a request still
     * shows the progress indicator.
     */
    private boolean progress;

    public SelectCompanyProcessor(SignInFlow flow, List<Company> companies) {
        super(flow);
        this.companies = companies;
    }

    @Override
    protected void show(ScreenNavigator navigator, int id, Transition transition) {
        navigator.showSelectCompany(id, transition);
    }

    @Override
    protected void onAttached() {
        // Hides back and shows logout on this screen.
        view.setNavigationState(false, true);
        view.showCompanies(companies);
        view.showProgress(progress);
    }

    @Override
    public void onCompanySelected(Company company) {
        setProgress(true);
        flow.request(new AuthMessages.SelectCompany(flow.getSession(), company.id), reply -> {
            setProgress(false);
            if (reply.error == null) {
                // This screen is finished and unregistered before the flow goes on with the
                // signed-in reply.
                finish();
                flow.onSignedIn(reply);
            } else {
                toast(flow.describe(reply.error));
            }
        });
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onLogout() {
        flow.logout();
    }

    /**
     * The flag is stored even with no view attached, so onAttached can restore it later.
     */
    private void setProgress(boolean progress) {
        this.progress = progress;
        if (view != null) {
            view.showProgress(progress);
        }
    }
}
