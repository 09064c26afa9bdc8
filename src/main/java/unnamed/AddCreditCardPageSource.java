/*
 * Opens the card page for the payment presenter. createPage builds a CreditCardPage from the
 * presenter's checkout and the account type, and openPage records an event before the presenter's
 * page navigator shows the page.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

class AddCreditCardPageSource implements PageSource<CreditCardPage> {

    final PaymentPresenter presenter;

    AddCreditCardPageSource(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Builds the card page with only the checkout's selected card as a one-element list, next to
     * every checkout payment method.
     */
    @Override
    public CreditCardPage createPage() {
        EntityId selectedCard = presenter.checkout.getCardId();
        List<PaymentMethod> methods = presenter.checkout.getPaymentMethods();

        // Demo mode holds only for a demo account; any other account builds a normal page.
        boolean demo = ((PassengerState) presenter.getScreenContext().getModel()).getAccountInfo().type == AccountType.DEMO;
        // The same screen context serves as the page's context and, in the line above, as the
        // source of the account info.
        return new CreditCardPage(presenter.getScreenContext(), Collections.singletonList(selectedCard), methods, demo);
    }

    /**
     * Tracks the event before showing the page, with the same request code and SHOW transition.
     */
    @Override
    public void openPage(int requestCode) {
        presenter.trackEvent("showAddCreditCardPage", requestCode, Transitions.SHOW);
        presenter.getPageNavigator().showAddCreditCard(requestCode, Transitions.SHOW);
    }
}
