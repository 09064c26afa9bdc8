/*
 * Info row for pre-booked rides. The title is the localized pre-booking text, and the subtitle
 * formats the trip's fare amount in the pricing currency inherited from InfoItem.
 */
package unnamed;

class FutureBookingPresenter extends InfoItem {

    private final Trip trip;

    public FutureBookingPresenter(Trip trip, Currency currency, InfoHost context) {
        super(trip, currency, context);
        this.trip = trip;
    }

    @Override
    protected String getTitle() {
        return getBookingStrings().preBookings();
    }

    @Override
    protected String getSubtitle() {
        return getPriceFormatter().format(new Money(trip.fareAmount, this.pricing));
    }
}
