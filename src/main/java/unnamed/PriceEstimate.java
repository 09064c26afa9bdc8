/*
 * A plain holder with public fields and no logic; callers fill and read it directly.
 */
package unnamed;

/**
 * The price of a route: the cost, whether it is fixed or estimated, and how many price options
 * it was taken from.
 */
public class PriceEstimate {

    public Money cost;
    public boolean fixed;
    public int optionCount;
}
