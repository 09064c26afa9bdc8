/*
 * Maps a ride status to yes/no answers the screens need, each built from plain comparisons or from
 * the other helpers here. Most helpers answer false for null. The finished and active tests build
 * on the cancelled and completed sets, so a new status must be placed in those sets to be classed
 * correctly.
 */
package unnamed;

/**
 * What a ride status means for the screens.
 */
public final class OrderStatuses {

    private OrderStatuses() {
    }

    /**
     * Booked for later and not searching yet.
     */
    public static boolean isFuture(OrderStatus status) {
        return status == OrderStatus.SCHEDULED;
    }

    /**
     * The ride has no driver yet: booked for later or searching.
     */
    public static boolean isUpcoming(OrderStatus status) {
        return status == OrderStatus.SCHEDULED || status == OrderStatus.SEARCH;
    }

    public static boolean isSearching(OrderStatus status) {
        return status == OrderStatus.SEARCH;
    }

    /**
     * The passenger is in the car. STARTED comes before ARRIVED: the driver is on the way to the
     * pickup.
     */
    public static boolean isOnTrip(OrderStatus status) {
        return status == OrderStatus.TRANSFERRING;
    }

    /**
     * The ride took place: it waits for payment or is over.
     */
    public static boolean isCompleted(OrderStatus status) {
        return status == OrderStatus.PAYMENT || status == OrderStatus.FINISHED_PAID
                || status == OrderStatus.FINISHED_UNPAID || status == OrderStatus.REVIEW_SUMMARY;
    }

    public static boolean isCancelled(OrderStatus status) {
        // Matches by name, so all seven CANCELLED_ statuses count. Null gives false.
        return status != null && status.name().startsWith("CANCELLED_");
    }

    /**
     * Nothing more happens to the ride: it is paid, left unpaid, reviewed or cancelled.
     */
    public static boolean isFinished(OrderStatus status) {
        // PAYMENT is completed but not finished. FINISHED_UNPAID is finished and still payable, as
        // isPayable shows.
        return isCancelled(status) || (isCompleted(status) && status != OrderStatus.PAYMENT);
    }

    /**
     * The ride still runs or waits to run.
     */
    public static boolean isActive(OrderStatus status) {
        // Null gives false. Example: SEARCH and PAYMENT are active, while CANCELLED_NO_TAXI is
        // not.
        return status != null && !isFinished(status);
    }

    /**
     * The ride is over and waits for the passenger to pay, or was left unpaid.
     */
    public static boolean isPayable(OrderStatus status) {
        return status == OrderStatus.PAYMENT || status == OrderStatus.FINISHED_UNPAID;
    }

    /**
     * The ride waits for the passenger to pay in the app, so the cards to pay with are offered.
     */
    public static boolean requiresCardList(OrderStatus status) {
        return status == OrderStatus.PAYMENT;
    }

    /**
     * A driver was assigned, so there is a driver and a car to show.
     */
    public static boolean hasTripDetails(OrderStatus status) {
        // Example: ASSIGNED and PAYMENT give true; SCHEDULED, SEARCH, CANCELLED_BY_DRIVER and null
        // give false.
        return status != null && !isUpcoming(status) && !isCancelled(status);
    }
}
