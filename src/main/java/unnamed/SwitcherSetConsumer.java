/*
 * Stores each state set that passed the switcher's filter as lastStates, the value the next change
 * check compares against.
 */
package unnamed;

import java.util.Set;
import io.reactivex.functions.Consumer;

final class SwitcherSetConsumer implements Consumer {

    private final SinkSwitcher switcher;

    private SwitcherSetConsumer(final SinkSwitcher switcher) {
        this.switcher = switcher;
    }

    public static Consumer create(final SinkSwitcher switcher) {
        return new SwitcherSetConsumer(switcher);
    }

    @Override
    public void accept(final Object o) {
        this.switcher.lastStates = (Set<String>) o;
    }
}
