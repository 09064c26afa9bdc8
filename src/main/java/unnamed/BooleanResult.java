/*
 * Carries one public boolean field, and the no-argument constructor leaves it false, which is
 * Java's default.
 */
package unnamed;

/**
 * The server's yes or no to a request, for example whether an order was cancelled.
 */
public class BooleanResult extends Message {

    public boolean value;

    BooleanResult() {
    }

    public BooleanResult(boolean value) {
        this.value = value;
    }

    @Override
    public int getType() {
        return 301;
    }
}
