/*
 * Builds a comma-separated label for the selected payment types by mapping each type to a
 * BookingStrings text. A lone credit-card selection instead shows the label of the first usable
 * chosen card. Null entries and types that yield no text are skipped, and an empty result becomes
 * null.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public class PaymentMethodText {
    public static String getPaymentText(List<PaymentType> paymentTypes,
                                        List<EntityId> chosenCardIds,
                                        Collection<PaymentCard> cards,
                                        BookingStrings bookingStrings)
    {
        StringBuilder builder = new StringBuilder();

        int size = CollectionUtils.sizeOf(paymentTypes);
        for (int index = 0; index < size; index++) {
            PaymentType paymentType = paymentTypes.get(index);
            String text;
            if (paymentType != null) {
                switch (paymentType) {
                    case CASH:
                        text = bookingStrings.cash();
                        break;
                    case TERMINAL:
                        text = bookingStrings.terminal();
                        break;
                    case CREDIT_CARD:
                        // With several payment types the generic card text is used instead of a
                        // specific card label; e.g. [CASH, CREDIT_CARD] gives the cash text, a
                        // comma, then the generic card text.
                        if (size > 1) {
                            text = bookingStrings.creditOrDebitCard();
                        } else {
                            PaymentCard card = findDefaultCard(chosenCardIds, cards);
                            if (card != null) {
                                text = card.getLabel();
                            } else {
                                // With no usable chosen card, the generic text is used if any
                                // cards exist; otherwise the credit-card entry is left out of the
                                // output.
                                if (!cards.isEmpty())
                                    text = bookingStrings.creditOrDebitCard();
                                else
                                    text = null;
                            }
                        }
                        break;
                    default:
                        text = paymentType.toString();
                }
                if (text != null) {
                    if (builder.length() > 0)
                        builder.append(", ");
                    builder.append(text);
                }
            }
        }

        String full = builder.toString().trim();
        return (full.isEmpty()) ? null : full;
    }

    private static PaymentCard findDefaultCard(List<EntityId> chosenCardIds, Collection<PaymentCard> cards)
    {
        // Returns the first card, in the iteration order of cards, that is usable and whose id is
        // in chosenCardIds; a null id list gives null.
        if (chosenCardIds != null) {
            for (PaymentCard card : cards) {
                if (card.isUsable() && chosenCardIds.contains(card.getCardId()))
                    return card;
            }
            return null;
        } else {
            return null;
        }
    }
}
