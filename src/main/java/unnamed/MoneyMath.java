/*
 * Static helpers for Money. add and max accept null sides. toPlainString and getSymbol use
 * java.util.Currency to find the minor-unit digits and the symbol, and fall back to two digits and
 * the raw code when the code is not a known ISO currency.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * Arithmetic and plain formatting of Money. A null Money stands for no amount.
 */
public final class MoneyMath {

    private MoneyMath() {
    }

    /**
     * An amount of the fares' currency in the currency of the exchange, rounded to its minor
     * unit.
     */
    public static long convert(long amount, ExchangeInfo rates) {
        // Math.round rounds halves up: 1005 at a rate of 0.5 gives 502.5, which becomes 503.
        return Math.round(amount * rates.rate);
    }

    /**
     * The sum in a's currency; a null side gives the other one.
     */
    public static Money add(Money a, Money b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        // The currencies are not checked; the result simply carries a's currency.
        return new Money(a.amount + b.amount, a.currency);
    }

    /**
     * The larger of the two, itself, not a copy; a on a tie, and the other one if a side is null.
     */
    public static Money max(Money a, Money b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        // Compares only amounts, not currencies.
        return b.amount > a.amount ? b : a;
    }

    /**
     * True for the same amount in the same currency, or both null.
     */
    public static boolean equal(Money a, Money b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.amount == b.amount && java.util.Objects.equals(a.currency, b.currency);
    }

    /**
     * The amount in major units without symbol or grouping, for example 1250 USD cents gives
     * "12.50" and 500 yen gives "500".
     */
    public static String toPlainString(Money money) {
        // The minor-unit amount becomes the unscaled value: 1250 at scale 2 is 12.50; with a
        // zero-digit currency, 500 stays 500.
        return BigDecimal.valueOf(money.amount, fractionDigits(money.currency)).toPlainString();
    }

    /**
     * The currency's symbol in the default locale, for example "$" for USD; the code when it is
     * not a known ISO code.
     */
    public static String getSymbol(Currency currency) {
        java.util.Currency known = lookup(currency);
        // For a code that is not known, getSymbol falls back to the code itself.
        return known != null ? known.getSymbol() : currency.getCode();
    }

    /** Two for a currency that is unknown or has no minor unit defined. */
    private static int fractionDigits(Currency currency) {
        java.util.Currency known = lookup(currency);
        // java.util.Currency reports -1 for codes with no minor unit; this case and unknown codes
        // both give 2.
        return known != null && known.getDefaultFractionDigits() >= 0 ? known.getDefaultFractionDigits() : 2;
    }

    private static java.util.Currency lookup(Currency currency) {
        try {
            // getInstance throws IllegalArgumentException for a code that is not an ISO currency;
            // that case and a null currency both give null.
            return currency == null ? null : java.util.Currency.getInstance(currency.getCode());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
