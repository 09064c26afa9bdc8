/*
 * Two public fields, set and read directly, with no checks and no defaults beyond 0 and null.
 */
package unnamed;

/**
 * What the last ride to a saved place cost, as the place keeps it.
 */
public class CostBreakdown {

    public long amount;
    public String currency;
}
