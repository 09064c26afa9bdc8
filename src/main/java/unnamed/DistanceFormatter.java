/*
 * Turns a number into the text shown for it, in a format chosen by whoever implements it.
 */
package unnamed;

/**
 * Writes a number for the passenger as its owner gives it: an order's distances, such as
 * "12.5 km", or the wallet's share of a fare that a coupon or a referral gives, such as "10%".
 */
public interface DistanceFormatter {

    String format(double value);
}
