/*
 * Carries the card form as public fields; one constructor leaves them empty to be set later, the
 * other sets every field at once.
 */
package unnamed;

/**
 * Asks the server to register a card with the card processor. It is answered with a
 * RegisterCardReply; a registered card then comes as a CardMessage.
 */
public class RegisterCardMessage extends Message {

    public String number;
    /**
     * Nothing here checks the month or the year.
     */
    public int expiryMonth;
    /**
     * The full year, such as 2031.
     */
    public int expiryYear;
    public String cvv;
    public String holderName;
    public String postalCode;

    public RegisterCardMessage() {
    }

    public RegisterCardMessage(String number, int expiryMonth, int expiryYear, String cvv, String holderName,
            String postalCode) {
        this.number = number;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvv = cvv;
        this.holderName = holderName;
        this.postalCode = postalCode;
    }

    @Override
    public int getType() {
        return 1101;
    }
}
