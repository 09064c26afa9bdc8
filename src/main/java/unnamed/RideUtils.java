/*
 * Helpers for fare-or-distance text, for choosing between two coupon items, and for checking
 * whether a coupon's campaign has an offer rule that fits the vehicle type, service filter, area
 * and payment choice. hasMatchingOffer, matchesFilter and isApplicable each take the first
 * OfferRule whose cardId equals the item's campaign id, then test that rule's offer items through
 * OfferUtils or OfferEvaluator. isApplicable adds area, payment-type and card-selection checks,
 * using matchesPaymentMethods for the card ids.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RideUtils {
    public static String formatFare(PriceFormatter formatter, DistanceFormatter distanceFormatter, Money fare, double distance)
    {
        // A known fare wins; otherwise the distance text is shown, and a non-positive distance
        // gives null.
        if (fare != null)
            return formatter.format(fare);
        else
            return formatDistance(distanceFormatter, distance);
    }

    public static String formatDistance(DistanceFormatter formatter, double distance)
    {
        return (distance > 0) ? formatter.format(distance) : null;
    }

    public static CouponItem pickEarlier(CouponItem item1, CouponItem item2)
    {
        // Covers the same instance and the case where both are null, returning that value
        // (possibly null).
        if (item1 == item2)
            return item1;

        if (item1 == null)
            return item2;

        if (item2 == null)
            return item1;

        //now there are two items, decide by offer start time or by amount

        if (item1.getOffer() != null) {
            // With both offers present, item2 is returned when its start time is before item1's,
            // so item1 wins ties. An item with an offer always beats one without.
            if ((item2.getOffer() != null) && item2.getStartTime() < item1.getStartTime())
                return item2;
            else
                return item1;
        } else {
            // When neither item has an offer, the larger amount wins and item2 wins ties; e.g.
            // amounts 5 and 5 return item2.
            if (item2.getOffer() == null && item1.getAmount() > item2.getAmount())
                return item1;
            else
                return item2;
        }
    }

    public static boolean hasMatchingOffer(CouponItem item,
                                           MapPoint center,
                                           OfferGroup offerGroup,
                                           VehicleType vehicleType,
                                           ServiceFilter serviceFilter) {
        if (!item.isActive())
            return false;

        EntityId itemCardId = item.getCampaignId();
        OfferRule matchingRule = null;
        // Takes the first rule whose cardId equals the item's campaign id; later rules with the
        // same id are ignored.
        for (OfferRule candidateRule : offerGroup.rules) {
            if (candidateRule.cardId.equals(itemCardId)) {
                matchingRule = candidateRule;
                break;
            }
        }

        if (matchingRule == null)
            return false;

        for (OfferItem offerItem : matchingRule.items) {
            if (OfferUtils.matchesVehicleAndService(offerItem, vehicleType, serviceFilter) && OfferUtils.isValidItem(offerItem)) {
                // The area check runs only for the first item that fits vehicle, service and
                // validity, and its result is returned at once, so a false here is final and later
                // items are never examined.
                return Eligibility.isWithinArea(center, matchingRule.area);
            }
        }

        return false;
    }

    public static boolean anyMatchingOffer(Collection<CouponItem> items,
                                           MapPoint center,
                                           OfferGroup offerGroup,
                                           VehicleType vehicleType,
                                           ServiceFilter serviceFilter) {
        // Returns true at the first matching item; an empty collection gives false.
        for (CouponItem item : items) {
            if (hasMatchingOffer(item, center, offerGroup, vehicleType, serviceFilter)) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesFilter(CouponItem item, RequestParams requestParams, List<OfferRule> offerRules, boolean includePromos)
    {
        // Null rules, no rule for the campaign, or an unsatisfied evaluator each give false;
        // unlike hasMatchingOffer, neither activity nor area is checked.
        if (offerRules != null) {
            OfferRule itemRule = null;
            for (OfferRule ruleToCheck : offerRules) {
                if (ruleToCheck.cardId.equals(item.getCampaignId())) {
                    itemRule = ruleToCheck;
                    break;
                }
            }

            if (itemRule != null) {
                // The evaluator is built from the request's vehicle type and service filter and is
                // given every item of the rule, unfiltered.
                OfferEvaluator offerEvaluator = new OfferEvaluator(requestParams.vehicleType, requestParams.serviceFilter);
                offerEvaluator.addItems(itemRule.items);
                if (offerEvaluator.isSatisfied(includePromos))
                    return true;
            }
        }

        return false;
    }

    public static boolean isApplicable(final CouponItem item,
                                       final List<OfferRule> rules,
                                       final List<PaymentType> paymentTypes,
                                       final RequestParams requestParams,
                                       final MapPoint center,
                                       final boolean includePromos,
                                       final List<EntityId> chosenCardIds,
                                       final Set<EntityId> availCardIds)
    {
        // The checks run in this order: active, lists present, rule found, area, supported types
        // non-empty, evaluator satisfied, payment overlap, then card selection. The first check
        // that fails returns false.
        if (!item.isActive()) {
            return false;
        }

        // These fields are read before the null checks below, so requestParams must be non-null.
        final VehicleType vehicleType = requestParams.vehicleType;
        final ServiceFilter serviceFilter = requestParams.serviceFilter;

        if (rules == null)
            return false;
        if (paymentTypes == null)
            return false;

        OfferRule rule = null;
        EntityId itemCardId = item.getCampaignId();
        for (OfferRule ruleToCheck : rules) {
            if (ruleToCheck.cardId.equals(itemCardId)) {
                rule = ruleToCheck;
                break;
            }
        }

        if (rule == null)
            return false;

        //now we have an offer rule, let's see if it is eligible
        if (!Eligibility.isWithinArea(center, rule.area))
            return false;

        //now we have rule, it's eligible, let's see which payment types are supported
        Set<PaymentType> supportedPaymentTypes = new HashSet<>();
        OfferEvaluator offerEvaluator = new OfferEvaluator(vehicleType, serviceFilter);
        // Only items that fit vehicle, service and validity add payment types, but every item is
        // added to the evaluator.
        for (OfferItem offerItem : rule.items) {
            if (OfferUtils.matchesVehicleAndService(offerItem, vehicleType, serviceFilter) && OfferUtils.isValidItem(offerItem))
                supportedPaymentTypes.addAll(offerItem.paymentTypes);
            offerEvaluator.addItem(offerItem);
        }
        //if we have no supported payment types the item does not apply
        ArrayList<PaymentType> paymentTypesList = new ArrayList<>(supportedPaymentTypes);
        if (paymentTypesList.isEmpty())
            return false;

        //now we have payment types list, let's see if offer is satisfied
        if (!offerEvaluator.isSatisfied(includePromos))
            return false;

        //now let's check if we have intersection between payment types in offer and selected payment types
        PaymentType commonPaymentType = null;
        // Takes the first caller payment type, in caller order, that the rule supports; e.g.
        // caller [CASH, CREDIT_CARD] with supported {CREDIT_CARD} gives CREDIT_CARD.
        for (PaymentType paymentType : paymentTypes) {
            if (paymentTypesList.contains(paymentType)) {
                commonPaymentType = paymentType;
                break;
            }
        }

        if (commonPaymentType == null)
            return false;

        // With one selected type, only a credit-card match needs a card check. With several, the
        // card check applies only when the rule supports nothing but credit cards; e.g. caller
        // [CASH, CREDIT_CARD] with supported {CREDIT_CARD} goes to matchesPaymentMethods.
        if (paymentTypes.size() == 1) {
            //one payment type, if it's credit card, check card selection, otherwise it's ok
            return (commonPaymentType == PaymentType.CREDIT_CARD) ? matchesPaymentMethods(chosenCardIds, availCardIds, rule) : true;
        } else {
            //more than one payment type - credit card only - check card selection
            if (CollectionUtils.containsOnly(paymentTypesList, PaymentType.CREDIT_CARD)) {
                return matchesPaymentMethods(chosenCardIds, availCardIds, rule);
            } else {
                return true;
            }
        }
    }

    private static boolean matchesPaymentMethods(List<EntityId> chosenPaymentCardIds, Set<EntityId> defaultCardIds, OfferRule rule)
    {
        // Chosen card ids, when CollectionUtils reports them non-empty, are the only ids checked;
        // otherwise the available ids are checked. The result is true when any checked id is in
        // rule.cardIds, and an empty available set gives false.
        if (CollectionUtils.isNotEmpty(chosenPaymentCardIds)) {
            for (EntityId cardId : chosenPaymentCardIds) {
                if (rule.cardIds.contains(cardId))
                    return true;
            }
        } else {
            if (defaultCardIds.size() > 0) {
                for (EntityId cardId : defaultCardIds) {
                    if (rule.cardIds.contains(cardId))
                        return true;
                }
            } else {
                return false;
            }
        }

        return false;
    }

}
