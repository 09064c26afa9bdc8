/*
 * amount is a double, so a percent such as 12.5 fits.
 */
package unnamed;

/**
 * What a referral gives: a sum of money, or a share of the fare in percent when money is null.
 */
public class Reward {

    public Money money;
    public double amount;
}
