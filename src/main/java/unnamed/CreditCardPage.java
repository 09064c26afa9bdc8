/*
 * Opens the add-card controller with the given context and demo flag, and shows its close button
 * as a cross.
 */
package unnamed;

import java.util.List;

/**
 * The card form opened over a page about a ride: it slides in from the bottom and back down, and
 * offers to skip adding a card in demo mode. Its opener reads addedCard once it has closed.
 */
public class CreditCardPage extends AddCreditCardController {

    /**
     * @param cardIds the cards the ride takes, and methods its payment methods; the form asks for
     *                any card alike
     */
    public CreditCardPage(PresenterContext<?, ?> context, List<EntityId> cardIds, List<PaymentMethod> methods, boolean demo) {
        super(context, demo);
        // The cross suits a page that slides over another page.
        setShowCloseButtonAsCross(true);
    }
}
