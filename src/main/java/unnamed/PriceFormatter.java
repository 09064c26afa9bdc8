/*
 * Joins MoneyMath's plain amount and the currency's symbol with a space; a null Money gives null
 * rather than text.
 */
package unnamed;

/**
 * Writes amounts for the passenger: the amount in major units followed by the currency's symbol,
 * for example "12.50 $".
 */
public class PriceFormatter {

    public static String format(Money money) {
        return money == null ? null : MoneyMath.toPlainString(money) + " " + MoneyMath.getSymbol(money.currency);
    }
}
