/*
 * Row showing the time summary title and the trip's time fee formatted as money in the row's
 * currency.
 */
package unnamed;

/**
 * 时间汇总信息项。
 */
class TimeSummaryInfo extends InfoItem {

    public TimeSummaryInfo(Trip trip, Currency pricing, InfoHost host) {
        super(trip, pricing, host);
    }

    @Override
    protected String getTitle() {
        return getBookingStrings().getTimeSummaryTitle();
    }

    @Override
    protected String getSubtitle() {
        return getPriceFormatter().format(new Money(trip.timeFee, pricing));
    }
}
