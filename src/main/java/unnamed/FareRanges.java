package unnamed;

import java.util.List;

/**
 * Works out the price range of a service class's tariffs.
 */
public final class FareRanges {

    private FareRanges() {
    }

    /**
     * From the lowest price to the highest extra price of the tariffs, in the first tariff's
     * currency; tariffs in other currencies are left out.
     */
    public static FareRange compute(List<DriverCandidate> candidates, FilterSettings settings) {
        // Hidden prices or no tariffs give a pair of nulls.
        if (!settings.showPrices || candidates.isEmpty()) {
            return new FareRange(null, null);
        }
        // The first tariff fixes the currency, so the first tariff itself always counts and from
        // and to always get set.
        Currency currency = candidates.get(0).currency;
        long from = Long.MAX_VALUE;
        long to = Long.MIN_VALUE;
        for (DriverCandidate candidate : candidates) {
            // For example, prices 800 and 1000 with an extra price of 1500 give a range from 800
            // to 1500. A tariff in another currency changes neither end.
            if (candidate.currency.equals(currency)) {
                from = Math.min(from, candidate.price);
                to = Math.max(to, Math.max(candidate.price, candidate.extraPrice));
            }
        }
        return new FareRange(settings.formatter.format(new Money(from, currency)),
                settings.formatter.format(new Money(to, currency)));
    }
}
