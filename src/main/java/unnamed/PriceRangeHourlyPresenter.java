/*
 * Info row whose title is the trip's total amount converted with the exchange rates and formatted
 * as the amount, a slash and the currency code; it has no subtitle. The code comes from
 * context.getCurrencyInfo(rates), while the Money is built with the inherited pricing currency.
 */
package unnamed;

class PriceRangeHourlyPresenter extends InfoItem {

    private final ExchangeInfo rates;

    public PriceRangeHourlyPresenter(Trip trip, Currency currency, InfoHost context,
                                     ExchangeInfo exRates) {
        super(trip, currency, context);
        this.rates = exRates;
    }

    @Override
    protected String getTitle() {
        return formatHourlyRange();
    }

    @Override
    protected String getSubtitle() {
        return null;
    }

    protected String formatHourlyRange() {
        Currency currencyInfo = context.getCurrencyInfo(rates);
        Money fare = new Money(trip.totalAmount, this.pricing);
        fare.amount = MoneyMath.convert(fare.amount, rates);
        return getPriceFormatter().format(fare) + " / " + currencyInfo.getCode();
    }
}
