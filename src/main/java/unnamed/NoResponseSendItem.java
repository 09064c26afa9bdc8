/*
 * Send item for a message that awaits no reply: always done and removable, and fail does nothing.
 */
package unnamed;

class NoResponseSendItem extends SendItem {

    NoResponseSendItem(Message message) {
        super(message);
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public void fail(Exception exception) {

    }

    @Override
    public boolean isRemovable() {
        return true;
    }
}
