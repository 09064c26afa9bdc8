/*
 * Queue of reply waiters looked up by envelope id, relying on items being kept in ascending id
 * order.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

class ResponseWaitQueue extends LinkedList<ResponseWaitItem> {
    ResponseWaitItem removeByEnvelopeId(long envelopeId) {
        Iterator<ResponseWaitItem> iterator = iterator();
        while (iterator.hasNext()) {
            ResponseWaitItem item = iterator.next();
            long itemEnvelopeId = item.getEnvelopeId();
            if (envelopeId == itemEnvelopeId) {
                iterator.remove();
                return item;

            } else if (envelopeId < itemEnvelopeId) {
                // since wait queue is sorted, it means will not find the message anymore
                break;
            }
        }

        return null;
    }

    void failAll(Exception exception) {
        // Drains from the head, failing each waiter in queue order and leaving the queue empty.
        while (size() > 0) {
            poll().fail(exception);
        }
    }
}
