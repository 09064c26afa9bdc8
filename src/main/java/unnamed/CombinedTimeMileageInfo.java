/*
 * Builds the title of a rate row that joins a per-unit rate with the hourly price range inherited
 * from PriceRangeHourlyPresenter, using "and" or "or" depending on the taximeter mode; the
 * subtitle stays empty.
 */
package unnamed;

/**
 * 时间与里程组合信息项。按计价模式组合时间、里程费率。
 */
class CombinedTimeMileageInfo extends PriceRangeHourlyPresenter {
    private final TaximeterMode mode;

    public CombinedTimeMileageInfo(TaximeterMode mode, Trip trip, Currency pricing, InfoHost host, ExchangeInfo exchangeRates) {
        super(trip,pricing,host,exchangeRates);
        this.mode = mode;
    }

    @Override
    protected String getTitle() {
        Units units = context.getUnits();
        BookingStrings strings = getBookingStrings();
        String rangeText = formatHourlyRange();
        // trip.combinedRate is divided by 60 before formatting; e.g. 1200 gives 20, shown as the
        // formatted amount followed by " / " and the unit label.
        String defaultUnitText = getPriceFormatter().format(new Money(trip.combinedRate/60, pricing))+
                " / "+
                units.getLabel();
        String result;

        switch (mode) {
            case TIME_AND_MILEAGE:
                result = strings.joinWithAnd(defaultUnitText,rangeText);
                break;
            case TIME_OR_MILEAGE:
                result = strings.joinWithOr(defaultUnitText,rangeText);
                break;
            // Any other mode leaves the title null.
            default:
                result = null;
        }
        return result;
    }

    @Override
    protected String getSubtitle() {
        return null;
    }
}
