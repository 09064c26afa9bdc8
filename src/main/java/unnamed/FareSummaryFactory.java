/*
 * Static factory for a FareSummary, with a private constructor.
 */
package unnamed;

/**
 * Builds the fare lines of a summary.
 */
public class FareSummaryFactory {

    private FareSummaryFactory() {
    }

    /**
     * The title is the estimated cost, the details the price rule of the chosen offer; each null
     * when not known.
     */
    public static FareSummary create(OrderDetails details, PriceFormatter formatter) {
        // The cost comes from the search request's price estimate and is formatted. The details
        // are the selected offer's price rule. Either one is null when its source is missing.
        PriceEstimate estimate = details.getSearchRequest() != null ? details.getSearchRequest().priceEstimate : null;
        OfferItem offer = details.getSelectedOffer();
        return new FareSummary(estimate != null ? formatter.format(estimate.cost) : null,
                offer != null ? offer.priceRule : null);
    }
}
