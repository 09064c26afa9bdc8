/*
 * A static helper that cannot be instantiated; it checks a picked card against a tariff's allowed
 * list.
 */
package unnamed;

import java.util.List;

/**
 * Finds a card among those a tariff allows.
 */
public final class CardMatcher {

    private CardMatcher() {
    }

    /**
     * @param allowed the cards a tariff allows; none means any card
     * @return the card when it is allowed, else null; null for no card
     */
    public static EntityId findMatch(List<EntityId> allowed, EntityId card) {
        if (card == null) {
            return null;
        }
        // With allowed [A, B], card C gives null, while an empty or null list gives back C. The
        // contains check relies on EntityId's equals.
        return allowed == null || allowed.isEmpty() || allowed.contains(card) ? card : null;
    }
}
