/*
 * Wraps a stream of state-name sets and keeps every subscription made through it in one
 * CompositeDisposable, so dispose ends all reactions at once.
 */
package unnamed;

import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * The state names of a booking as they change, for the booking's own reactions to them; the
 * reactions end when the booking is disposed.
 */
public class StateChanges {

    private final Observable<Set<String>> states;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public StateChanges(Observable<Set<String>> states) {
        this.states = states;
    }

    /**
     * Calls the reaction with each set of state names.
     *
     * @param owner who reacts, named in the log on errors
     */
    public void subscribe(Object owner, Consumer<Set<String>> reaction) {
        TagLogger logger = LoggerFactory.getLogger(owner);
        // Errors are logged under the owner's tag and never reach the reaction; under RxJava an
        // error also ends the stream for that subscriber.
        subscriptions.add(states.subscribe(reaction::accept, error -> logger.error("State reaction failed", error)));
    }

    public void dispose() {
        subscriptions.clear();
    }
}
