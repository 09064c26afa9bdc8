/*
 * There are five kinds, and WalletPresenter.getItemType maps each list entry to one of them.
 */
package unnamed;

/**
 * The kind of a wallet entry, which picks its widget.
 */
public enum WalletItemType {
    REFERRAL,
    TERMINAL,
    CASH,
    CREDIT_CARD,
    COUPON
}
