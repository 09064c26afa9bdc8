/*
 * Names the card only by its string id; the same class serves as request and as confirmation.
 */
package unnamed;

/**
 * Asks the server to remove a stored card; it answers with the same message once the card is
 * gone.
 */
public class RemoveCardMessage extends Message {

    public String cardId;

    public RemoveCardMessage() {
    }

    public RemoveCardMessage(String cardId) {
        this.cardId = cardId;
    }

    @Override
    public int getType() {
        return 1104;
    }
}
