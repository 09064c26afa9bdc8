/*
 * Each menu action either opens a page over the main screen through openPage, or hands the step to
 * the sign-in flow found through the container's root processor.
 */
package unnamed;

/**
 * The main screen's side menu: it opens the wallet, the trips, the promotions, the ways to get in
 * touch and the user's profile over the main screen, and logs the user out.
 */
public class SideMenuPresenter extends BasePresenter<Object> {

    public SideMenuPresenter(ActorContainer<?, ?> container) {
        super(new PresenterContext<>(container));
    }

    public void openWallet() {
        openPage(WalletPresenter.factory(getContext()));
    }

    public void openTrips() {
        openPage(new OrderListPageFactory(this));
    }

    public void openPromotions() {
        openPage(PaymentListPresenter.page(new PromotionsListPresenter(new PresenterContext<>(getContext().getContainer())), Transition.FROM_BOTTOM));
    }

    public void openGetInTouch() {
        getSignIn().openGetInTouch();
    }

    public void openProfile() {
        getSignIn().openProfile();
    }

    public void logout() {
        getSignIn().logout();
    }

    /**
     * Casts the container's root processor to RootProcessor, so the cast fails if the root is of
     * another type; the flow is looked up again on every call rather than kept.
     */
    private SignInFlow getSignIn() {
        ActorContainer<?, ?> container = getContext().getContainer();
        return ((RootProcessor) container.findProcessor(container.getRootId())).getSignIn();
    }
}
