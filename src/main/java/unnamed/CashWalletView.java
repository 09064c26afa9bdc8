/*
 * Adds one setter to WalletItemView, which takes the cash entry's text already built.
 */
package unnamed;

/**
 * The cash entry of the wallet.
 */
public interface CashWalletView extends WalletItemView {

    void setCash(String text);
}
