/*
 * Raw RxJava Consumer that writes each value into the node's shared lastValue field; create is the
 * only way to build one, and it binds the consumer to the node it writes to.
 */
package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Records each value the node passes on as its last value, which HasValuePredicate compares the
 * next one with.
 */
final class StreamValueConsumer implements Consumer {

    private final StreamNode node;

    private StreamValueConsumer(final StreamNode node) {
        this.node = node;
    }

    public static Consumer create(final StreamNode node) {
        return new StreamValueConsumer(node);
    }

    @Override
    public void accept(final Object o) {
        node.lastValue = o;
    }
}
