/*
 * Maps each PaymentMethod ordinal to a fixed case number from 1 to 5 for use in a switch; any
 * other constant keeps 0. Each entry has its own try block, so a constant missing at run time
 * skips only its own entry.
 */
package unnamed;

public class PaymentMethodSwitchMap {
    public static final int[] CASE_NUMBERS = new int[PaymentMethod.values().length];

    static {
        try {
            CASE_NUMBERS[PaymentMethod.CREDIT_CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[PaymentMethod.CASH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[PaymentMethod.TERMINAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[PaymentMethod.COUPON.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[PaymentMethod.REFERRAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
