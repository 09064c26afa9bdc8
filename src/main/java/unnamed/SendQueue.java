/*
 * Queue of send items; failAll drains and fails each in order, and removeCompleted keeps every
 * item that is not both done and removable.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

class SendQueue extends LinkedList<SendItem> {
    void failAll(Exception error) {
        while (size() > 0) {
            poll().fail(error);
        }
    }

    void removeCompleted() {
        Iterator<SendItem> iterator = iterator();
        while (iterator.hasNext()) {
            SendItem item = iterator.next();
            if (item.isDone() && item.isRemovable()) {
                iterator.remove();
            }
        }
    }
}
