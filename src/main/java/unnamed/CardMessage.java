/*
 * A plain data holder for one stored card whose public fields are filled from the server; getType
 * returns the same number for every instance.
 */
package unnamed;

/**
 * The server's state of a stored card. The card processor keeps the number; the app sees it
 * masked.
 */
public class CardMessage extends EntityMessage {

    public String id;
    /**
     * The card's scheme, such as "Visa", which groups cards that tariffs accept alike.
     */
    public String typeName;
    /**
     * The masked number, such as "•••• 1111".
     */
    public String number;
    public String holderName;
    /**
     * The expiry month and year are plain ints, so an unset value stays 0.
     */
    public int expiryMonth;
    public int expiryYear;
    /**
     * False once the card has expired or the processor refuses it.
     */
    public boolean usable;
    /**
     * Whether a payment with this card needs its CVV.
     */
    public boolean cvvRequired;

    @Override
    public int getType() {
        return 1103;
    }
}
