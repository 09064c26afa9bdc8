/*
 * Two public fields and two constructors; whether cardId or error is set tells how the
 * registration went.
 */
package unnamed;

/**
 * The answer to a RegisterCardMessage: the new card's id, or the part of the form the card
 * processor refused.
 */
public class RegisterCardReply extends Message {

    public String cardId;
    public CardValidationError error;

    public RegisterCardReply() {
    }

    public RegisterCardReply(String cardId, CardValidationError error) {
        this.cardId = cardId;
        this.error = error;
    }

    @Override
    public int getType() {
        return 1102;
    }
}
