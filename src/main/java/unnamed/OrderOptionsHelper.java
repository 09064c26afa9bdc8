/*
 * Static queries over a booking presenter. Each call reads the first item of the tariffs data
 * stream and the chosen service class, so the answers follow whatever the booking holds at call
 * time. Offers and payment types are built on top of getOrderOptions, while card ids are read from
 * the raw candidates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * What a booking can be, read from its tariffs at the pickup and its service class.
 */
public final class OrderOptionsHelper {

    private OrderOptionsHelper() {
    }

    /**
     * The booking's options at the pickup as loaded; none while no tariffs are.
     */
    public static OrderOptions getOrderOptions(BaseOrderPresenter booking) {
        // Blocks until the data stream yields its first item. A null or empty reply counts as no
        // tariffs yet.
        OptionalValue<BookingProtocol.TariffsReply> reply = BlockingUtils.blockingFirstItem(booking.getTariffsSource().getDataStream());
        if (reply == null || reply.isEmpty()) {
            // With no tariffs this gives default settings and no offers or cards rather than null.
            return new OrderOptions(new OrderSettings(), Collections.<DriverCandidate>emptyList());
        }
        return new OrderOptions(reply.get().settings, reply.get().candidates);
    }

    /**
     * The offers of the chosen service class; all offers while none is chosen.
     */
    public static List<OfferItem> getAvailableOffers(BaseOrderPresenter booking) {
        // Calls getOrderOptions, so the tariffs are read and converted again on every call.
        OptionalValue<RequestParams> selected = booking.getServiceClass().get();
        List<OfferItem> offers = new ArrayList<>();
        for (OfferItem offer : getOrderOptions(booking).getServiceOffers()) {
            // Both vehicle type and filter must match: with (CAR, X) chosen, an offer for (CAR, Y)
            // is dropped.
            if (selected.isEmpty() || OfferUtils.matchesVehicleAndService(offer, selected.get().vehicleType, selected.get().serviceFilter)) {
                offers.add(offer);
            }
        }
        return offers;
    }

    /**
     * The payment types the offers of the chosen service class take.
     */
    public static List<PaymentType> getPaymentTypes(BaseOrderPresenter booking) {
        // LinkedHashSet removes types repeated across offers and keeps the first offer's order:
        // offers [CASH, CARD] and [CARD] give [CASH, CARD].
        Set<PaymentType> types = new LinkedHashSet<>();
        for (OfferItem offer : getAvailableOffers(booking)) {
            types.addAll(offer.paymentTypes);
        }
        return new ArrayList<>(types);
    }

    /**
     * The cards the tariffs of the chosen service class are bound to; empty when any card goes.
     */
    public static List<EntityId> getAllowedCardIds(BaseOrderPresenter booking) {
        OptionalValue<RequestParams> selected = booking.getServiceClass().get();
        OptionalValue<BookingProtocol.TariffsReply> reply = BlockingUtils.blockingFirstItem(booking.getTariffsSource().getDataStream());
        // A HashSet, so the order of the returned ids is not defined.
        Set<EntityId> cards = new HashSet<>();
        // No chosen class, or no tariffs, gives an empty list, which reads as any card going.
        if (selected.isPresent() && reply != null && reply.isPresent()) {
            for (DriverCandidate candidate : reply.get().candidates) {
                // Candidates without a card are skipped, so the list holds only the cards that
                // tariffs are bound to.
                if (candidate.cardId != null && candidate.vehicleType == selected.get().vehicleType
                        && candidate.serviceFilter == selected.get().serviceFilter) {
                    cards.add(candidate.cardId);
                }
            }
        }
        return new ArrayList<>(cards);
    }

    /**
     * The search request, for the log.
     */
    public static String describe(SearchRequest request) {
        return request == null ? "no search request" : MessageCodec.toJson(request).toString();
    }
}
