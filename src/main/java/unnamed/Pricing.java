/*
 * Holds the amounts and the per-campaign OfferRule list, and answers two questions by looking up a
 * campaign's rule: which payment methods fit a ride's vehicle type and service filter, and which
 * card ids the campaign names. Both lookups go through ruleOf, which scans the list in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The price of a checkout: the sum of its items and the total to pay, with the offer rules that
 * say how each campaign's coupon may be paid.
 */
public class Pricing {

    public Money subtotal;
    public Money total;
    /** Null while no tariff applies. */
    public List<OfferRule> rules;

    public Money getTotal() {
        return total;
    }

    /**
     * The ways to pay that the campaign takes for the ride's service class, in the order of
     * PaymentType.
     */
    public List<PaymentMethod> availablePaymentMethods(EntityId campaignId, DeliveryInfo deliveryInfo) {
        List<PaymentMethod> methods = new ArrayList<>();
        OfferRule rule = ruleOf(campaignId);
        // With no matching rule or no service class the result stays an empty list, never null.
        if (rule != null && deliveryInfo.type != null) {
            // Looping over the types on the outside gives results in PaymentType order whatever
            // the order of the items; the contains check keeps each method once when several items
            // allow it.
            for (PaymentType type : PaymentType.values()) {
                for (OfferItem item : rule.items) {
                    if (OfferUtils.matchesVehicleAndService(item, deliveryInfo.type.vehicleType, deliveryInfo.type.serviceFilter)
                            && OfferUtils.isValidItem(item) && item.paymentTypes.contains(type)
                            && !methods.contains(PaymentMethod.valueOf(type.name()))) {
                        // PaymentMethod.valueOf needs a constant with the same name for every
                        // PaymentType it meets, or it throws IllegalArgumentException.
                        methods.add(PaymentMethod.valueOf(type.name()));
                    }
                }
            }
        }
        return methods;
    }

    /**
     * The cards the campaign takes; empty when it names none.
     */
    public List<EntityId> cardIdsFor(EntityId campaignId) {
        OfferRule rule = ruleOf(campaignId);
        return rule != null && rule.cardIds != null ? rule.cardIds : Collections.<EntityId>emptyList();
    }

    private OfferRule ruleOf(EntityId campaignId) {
        if (rules != null) {
            for (OfferRule rule : rules) {
                // A rule is matched by its cardId field against the campaign id; the first match
                // wins.
                if (rule.cardId.equals(campaignId)) {
                    return rule;
                }
            }
        }
        return null;
    }
}
