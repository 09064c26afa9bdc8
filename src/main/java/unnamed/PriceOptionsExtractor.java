/*
 * Shared stateless extractor that returns the options list of a PriceOptions, or null for a null
 * input, so callers need no null check first.
 */
package unnamed;

import java.util.List;

/** Extracts PriceOptions.options from {@link PriceOptions} */
class PriceOptionsExtractor implements Extractor<PriceOptions, List<PriceOption>> {

    static final PriceOptionsExtractor INSTANCE = new PriceOptionsExtractor();

    private PriceOptionsExtractor() {}

    @Override
    public List<PriceOption> apply(PriceOptions priceOptions) {
        return priceOptions == null ? null : priceOptions.options;
    }
}
