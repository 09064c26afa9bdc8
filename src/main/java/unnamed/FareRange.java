/*
 * Immutable pair of formatted price texts, from and to.
 */
package unnamed;

/**
 * A service class's prices as shown: from the lowest, to the highest; both null when prices are
 * not shown.
 */
public class FareRange {

    public final String from;
    public final String to;

    public FareRange(String from, String to) {
        this.from = from;
        this.to = to;
    }
}
