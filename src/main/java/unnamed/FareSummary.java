/*
 * Adds up per-candidate fares into one Money total and formats it as an estimated-fare string.
 * getFormattedFare chains sumFares into formatTotal, and a null total passes through as a null
 * string.
 */
package unnamed;

import java.util.Collection;

public class FareSummary {
    /** The fare itself, such as the estimated cost. */
    public final String title;
    /** What the fare rests on, such as the price rule. */
    public final String details;

    public FareSummary(String title, String details) {
        this.title = title;
        this.details = details;
    }

    public static String getFormattedFare(Collection<DriverCandidate> candidates,
                                          long startIfAmountZero,
                                          long endIfAmountZero,
                                          BookingStrings bookingStrings,
                                          PriceFormatter priceFormatter)
    {
        return formatTotal(sumFares(candidates, startIfAmountZero, endIfAmountZero), bookingStrings, priceFormatter);
    }

    public static Money sumFares(Collection<DriverCandidate> candidates,
                                 long startIfAmountZero,
                                 long endIfAmountZero)
    {
        // Stays null until a positive amount is seen, so an empty collection or all non-positive
        // amounts yield null rather than zero.
        Money sum = null;
        for (DriverCandidate candidate : candidates) {
            OfferItem item = OfferUtils.toOfferItem(candidate, startIfAmountZero, endIfAmountZero);
            // Non-positive amounts are skipped, and the first addition passes a null running sum
            // to MoneyMath.add.
            sum = (item.amount > 0) ? MoneyMath.add(sum, new Money(item.amount, candidate.currency)) : sum;
        }

        return sum;
    }

    public static String formatTotal(Money sum, BookingStrings bookingStrings, PriceFormatter priceFormatter)
    {
        return (sum != null) ? bookingStrings.estimatedFare(priceFormatter.format(sum)) : null;
    }
}
