/*
 * Display side of the payment-method page: the presenter sets the card labels and whether the skip
 * control shows, and taps come back through the callback by position.
 */
package unnamed;

import java.util.List;

/**
 * The page where the passenger chooses the card to pay a ride with: the cards that may pay it,
 * adding a card, and skipping the choice where that is allowed.
 */
public interface PaymentMethodsView extends BaseView {

    /**
     * The labels of the cards, in the order the user picks them by.
     */
    void setCards(List<String> labels);

    void setSkipVisible(boolean visible);
}
