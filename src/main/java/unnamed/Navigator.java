package unnamed;

/**
 * Opens the screens of the pages that a page about a ride opens over itself, each bound to the
 * page registered under pageId.
 *
 * @param <C> the controller of those pages
 * @param <S> the screen of the page that opens them
 */
public interface Navigator<C, S> {

    /**
     * The card form.
     */
    void showAddCreditCard(int pageId, Transition transition);

    /**
     * A list of payment methods to pick from.
     */
    void showPaymentList(int pageId, Transition transition);
}
