/*
 * Collects offers into three flags and reduces them to a BookingMode. With a vehicle type set,
 * offers of other service classes are skipped. The flags only ever go from false to true and are
 * never reset.
 */
package unnamed;

import java.util.List;

/**
 * Tells which rides a set of offers takes: only rides for now, only rides for later, both, or
 * UNKNOWN without offers. Made for a service class, it looks at that class's offers only.
 */
public class OfferEvaluator {

    private final VehicleType vehicleType;
    private final ServiceFilter serviceFilter;
    private boolean instant;
    private boolean future;
    private boolean any;

    public OfferEvaluator() {
        this(null, null);
    }

    public OfferEvaluator(VehicleType vehicleType, ServiceFilter serviceFilter) {
        this.vehicleType = vehicleType;
        this.serviceFilter = serviceFilter;
    }

    public void addCandidate(DriverCandidate candidate) {
        addItem(OfferUtils.toOfferItem(candidate));
    }

    public void addItems(List<OfferItem> items) {
        for (OfferItem item : items) {
            addItem(item);
        }
    }

    public void addItem(OfferItem item) {
        // Filtering applies only when a vehicle type was given; the no-argument constructor counts
        // every offer.
        if (vehicleType != null && !OfferUtils.matchesVehicleAndService(item, vehicleType, serviceFilter)) {
            return;
        }
        any = true;
        // An offer with no mode counts as taking both kinds of ride.
        BookingMode mode = item.bookingMode != null ? item.bookingMode : BookingMode.ALL_ORDERS;
        // Each mode sets one or both flags. INSTANT_ORDERS_ONLY sets only instant,
        // FUTURE_ORDERS_ONLY sets only future, and any other mode, UNKNOWN included, sets both.
        instant |= mode != BookingMode.FUTURE_ORDERS_ONLY;
        future |= mode != BookingMode.INSTANT_ORDERS_ONLY;
    }

    public BookingMode evaluate() {
        if (!any) {
            return BookingMode.UNKNOWN;
        }
        // An instant-only offer and a future-only offer together give ALL_ORDERS. If any offer was
        // counted, at least one flag is set, so the last branch means future alone.
        return instant && future ? BookingMode.ALL_ORDERS : instant ? BookingMode.INSTANT_ORDERS_ONLY : BookingMode.FUTURE_ORDERS_ONLY;
    }

    /**
     * Whether the offers take a ride for later (scheduled) or for now.
     */
    public boolean isSatisfied(boolean scheduled) {
        // With no offers counted, both flags are false and every ride is refused.
        return scheduled ? future : instant;
    }
}
