/*
 * Base for queued outgoing messages; subclasses decide when an item is done or removable and how
 * failure is reported, while isWritable defaults to true.
 */
package unnamed;

abstract class SendItem {
    private final Message message;

    SendItem(Message message) {
        this.message = message;
    }

    public boolean isWritable() {
        return true;
    }

    public Message getMessage() {
        return message;
    }

    public abstract void fail(Exception exception);

    public abstract boolean isDone();

    public abstract boolean isRemovable();

    @Override
    public String toString() {
        return "SendItem{" +
            "message=" + message +
            '}';
    }
}
