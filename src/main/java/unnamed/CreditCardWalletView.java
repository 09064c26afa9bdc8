/*
 * Gives the setters a wallet row needs to show a stored card.
 */
package unnamed;

/**
 * A stored card in the wallet.
 */
public interface CreditCardWalletView extends WalletItemView {

    void setTypeName(String typeName);

    /**
     * @param number the masked number, such as "•••• 1111"
     */
    void setNumber(String number);

    void setOwner(String owner);

    void setExpires(String expires);

    /**
     * Marks the card that rides are paid with.
     */
    void setDefault(boolean isDefault);
}
