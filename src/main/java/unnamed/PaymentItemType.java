/*
 * Row kinds; PaymentListPresenter gives cash and terminal rows no source, and the other kinds a
 * card, coupon or referral.
 */
package unnamed;

/**
 * The kind of a row of the payment and promotion lists.
 */
public enum PaymentItemType {
    CASH,
    CREDIT_CARD,
    TERMINAL,
    COUPON,
    REFERRAL
}
