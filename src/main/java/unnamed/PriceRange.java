/*
 * Running minimum and maximum of prices in one currency, seeded with a single value and widened by
 * extendRange. toString uses the controller's price formatter to print one amount, or "min - max",
 * followed by the currency symbol.
 */
package unnamed;

class PriceRange {

    long min;
    long max;
    final PassengerSelectServiceClassController presenter;

    PriceRange(PassengerSelectServiceClassController presenter,
               long init, Currency currency) {
        this.presenter = presenter;
        this.currency = currency;
        min = init;
        max = init;
    }

    private final Currency currency;

    @Override
    public String toString() {
        Money minAmount = new Money(min, currency);
        Money maxAmount = new Money(max, currency);
        PriceFormatter fmt = presenter.getPriceFormatter();
        StringBuilder sb = new StringBuilder();
        sb.append(fmt.format(minAmount));
        if (!MoneyMath.equal(minAmount, maxAmount)) {
            sb.append(" - ").append(fmt.format(maxAmount));
        }
        sb.append(" ").append(MoneyMath.getSymbol(currency));
        return sb.toString();
    }

    /**
     * The else-if is enough because min never exceeds max, so a value below min cannot also be
     * above max. For example, seed 500, then extend with 300 and 800, gives 300 to 800.
     */
    void extendRange(long value) {
        if (value < min) {
            min = value;
        } else if (value > max) {
            max = value;
        }
    }
}
