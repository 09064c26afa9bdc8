/*
 * Wraps a list of PriceOption values in one public field, with no logic.
 */
package unnamed;

import java.util.List;

/**
 * The fixed prices that drivers offer for a trip.
 */
public class PriceOptions {

    public List<PriceOption> options;
}
