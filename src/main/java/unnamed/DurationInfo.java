/*
 * Row showing the duration title from the booking strings and the trip's duration fee formatted as
 * money in the row's currency.
 */
package unnamed;

class DurationInfo extends InfoItem {

    public DurationInfo(Trip trip, Currency pricing, InfoHost host) {
        super(trip,pricing,host);
    }

    @Override
    protected String getTitle() {
        return getBookingStrings().getDurationTitle();
    }

    @Override
    protected String getSubtitle() {
        return getPriceFormatter().format(new Money(trip.durationFee, pricing));
    }
}
