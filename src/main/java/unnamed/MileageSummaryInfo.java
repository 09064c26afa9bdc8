/*
 * Row showing the mileage summary title and the trip's mileage fee formatted as money in the row's
 * currency.
 */
package unnamed;

/**
 * 里程汇总信息项。
 */
class MileageSummaryInfo extends InfoItem {

    public MileageSummaryInfo(Trip trip, Currency pricing, InfoHost host) {
        super(trip,pricing,host);
    }

    @Override
    protected String getTitle() {
        return getBookingStrings().getMileageSummaryTitle();
    }

    @Override
    protected String getSubtitle() {
        return getPriceFormatter().format(new Money(trip.mileageFee,pricing));
    }
}
