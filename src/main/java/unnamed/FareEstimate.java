/*
 * Mutable result of FareEstimator: a Money cost and a fixed-price flag.
 */
package unnamed;

/**
 * The estimated fare of a ride, null when it cannot be told, and whether it is a fixed price.
 */
public class FareEstimate {

    public Money cost;
    public boolean fixed;
}
