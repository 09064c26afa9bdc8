/*
 * Reads a stored card's fields from the CardMessage the entity wraps. Every getter reads
 * getMessage directly, and nothing is cached here.
 */
package unnamed;

/**
 * A stored card, as the server pushes it (CardMessage); the card processor keeps its number.
 */
public class PaymentCard extends Entity<CardMessage> {

    public EntityId getCardId() {
        return getId();
    }

    /**
     * The card's scheme as a group id: tariffs accept the cards of a group alike.
     */
    public EntityId getCardGroup() {
        // typeName doubles as the group id, so any two cards whose typeName is the same fall into
        // one group.
        return new EntityId(getMessage().typeName);
    }

    public String getTypeName() {
        return getMessage().typeName;
    }

    /**
     * The scheme and the masked number, such as "Visa •••• 1111".
     */
    public String getLabel() {
        return getMessage().typeName + " " + getMessage().number;
    }

    public String getNumber() {
        return getMessage().number;
    }

    public String getHolderName() {
        return getMessage().holderName;
    }

    /**
     * Such as "07/31".
     */
    public String getExpiryText() {
        // expiryYear % 100 keeps two digits and %02d pads them, so month 7 and year 2031 give
        // 07/31; Locale.US keeps the digits ASCII under any default locale.
        return String.format(java.util.Locale.US, "%02d/%02d", getMessage().expiryMonth, getMessage().expiryYear % 100);
    }

    public boolean isUsable() {
        return getMessage().usable;
    }

    public boolean requiresCvv() {
        return getMessage().cvvRequired;
    }
}
