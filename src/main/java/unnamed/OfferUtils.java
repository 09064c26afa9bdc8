/*
 * Turns a tariff candidate into the offer a booking lists, and answers small questions about
 * offers: whether one can be offered or is valid (both need a non-empty payment list), what share
 * of a price a percentage gives, and whether two offers fall in the same service class. All
 * methods are static and keep no state.
 */
package unnamed;

/**
 * What offers and tariffs have in common.
 */
public final class OfferUtils {

    private OfferUtils() {
    }

    /**
     * The offer of a tariff, with the tariff's lowest price as its fare.
     */
    public static OfferItem toOfferItem(DriverCandidate candidate) {
        // Copies fields one to one. paymentTypes receives the candidate's offers list itself, not
        // a copy, so a change to either list shows in both.
        OfferItem item = new OfferItem();
        item.vehicleType = candidate.vehicleType;
        item.serviceFilter = candidate.serviceFilter;
        item.paymentTypes = candidate.offers;
        item.bookingMode = candidate.bookingMode;
        item.priceRule = candidate.id;
        item.amount = candidate.price;
        return item;
    }

    /**
     * The offer of a tariff for a ride at a time with its zone offset; the tariffs here price a
     * ride the same at every time.
     */
    public static OfferItem toOfferItem(DriverCandidate candidate, long timestamp, long offset) {
        return toOfferItem(candidate);
    }

    /**
     * A tariff can be offered when it takes some payment type.
     */
    public static boolean isOfferable(DriverCandidate candidate) {
        // A null list and an empty list both count as not offerable.
        return candidate.offers != null && !candidate.offers.isEmpty();
    }

    /**
     * An offer is valid when it takes some payment type.
     */
    public static boolean isValidItem(OfferItem item) {
        return item.paymentTypes != null && !item.paymentTypes.isEmpty();
    }

    /**
     * The share of the price that the percentage gives (0.25 gives a quarter), in the price's
     * currency; empty without a price.
     */
    public static OptionalValue<Money> computeFare(OfferItem item, Tariff tariff, double percentage, Money price) {
        // The item and tariff arguments are not read; only the price and the percentage decide the
        // result.
        if (price == null) {
            return OptionalValue.empty();
        }
        // The product is rounded to the nearest whole minor unit: an amount of 1234 at 0.25 gives
        // 308.5, which rounds to 309.
        return OptionalValue.of(new Money(Math.round(price.amount * percentage), price.currency));
    }

    public static boolean isSameServiceClass(OfferItem a, OfferItem b) {
        // Both fields are compared with ==, so they must be the same instances; null matches only
        // null.
        return a.vehicleType == b.vehicleType && a.serviceFilter == b.serviceFilter;
    }

    public static boolean matchesVehicleAndService(OfferItem item, VehicleType vehicleType, ServiceFilter serviceFilter) {
        return item.vehicleType == vehicleType && item.serviceFilter == serviceFilter;
    }
}
