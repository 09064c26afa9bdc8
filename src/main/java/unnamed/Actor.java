/*
 * Keeps a list of listeners and gives each event, as a Consumer, to all of them through dispatch.
 * Subclasses supply getLocalizationManager.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The actor: the app's state, one per process. Processors register as its listeners and hear each
 * change of the state.
 *
 * @param <TListener>            what the actor's listeners implement
 * @param <TLocalizationManager> the source of the actor's texts
 */
public abstract class Actor<TListener extends ActorListener, TLocalizationManager extends LocalizationManager> {

    /**
     * A copy-on-write list lets dispatch loop over a snapshot, so adding or removing a listener
     * mid-event leaves the loop intact; a listener added then first hears the next event.
     */
    private final List<TListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * The source of the actor's texts, in the passenger's language.
     */
    public abstract TLocalizationManager getLocalizationManager();

    public void addListener(TListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TListener listener) {
        listeners.remove(listener);
    }

    /**
     * Hands an event to every listener, in the order they were added. A listener may remove
     * itself meanwhile.
     */
    public void dispatch(Consumer<? super TListener> event) {
        for (TListener listener : listeners) {
            event.accept(listener);
        }
    }
}
