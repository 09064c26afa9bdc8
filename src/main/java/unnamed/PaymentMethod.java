/*
 * Payment ways; PaymentMethodResolver maps order payment types only onto CASH, TERMINAL or
 * CREDIT_CARD.
 */
package unnamed;

/**
 * A way to pay as the payment lists and pages name it.
 */
public enum PaymentMethod {
    CASH,
    TERMINAL,
    CREDIT_CARD,
    PAY_PAL,
    COUPON,
    REFERRAL
}
