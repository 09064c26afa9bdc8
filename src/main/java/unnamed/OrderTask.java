/*
 * Exposes a task's states as an Observable backed by a BehaviorSubject. Subclasses push new sets
 * through emitState, and each subscriber is attached to the subject, so it first gets the latest
 * set, which is the empty set before any emission. User decisions come in through the Trigger,
 * which forwards them to the subclass's onTrigger.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.Set;

/**
 * A step of work on an order that the user sets off through its trigger, after setParams. Its
 * subscribers get the set of states it is in, the latest at once.
 */
public abstract class OrderTask extends Observable<Set<String>> {

    /**
     * Where the user's decision goes.
     */
    public interface Trigger {
        void post(OptionalValue<Boolean> decision);
    }

    /**
     * Starts with an empty set, so a subscriber always gets a value at once.
     */
    private final BehaviorSubject<Set<String>> states = BehaviorSubject.createDefault(Collections.<String>emptySet());
    /**
     * The method reference dispatches to the subclass's onTrigger, and the same trigger object
     * lasts for the task's life.
     */
    private final Trigger trigger = this::onTrigger;
    protected RequestParams params;

    public Trigger getTrigger() {
        return trigger;
    }

    public void setParams(RequestParams params) {
        this.params = params;
    }

    /**
     * Stops the work; later decisions do nothing.
     */
    public abstract void dispose();

    /**
     * Acts on the user's decision: true starts the work.
     */
    protected abstract void onTrigger(OptionalValue<Boolean> decision);

    protected void emitState(String... tags) {
        // Each emission is a new set: duplicate tags collapse, and no tags emit an empty set.
        states.onNext(new java.util.HashSet<>(java.util.Arrays.asList(tags)));
    }

    @Override
    protected void subscribeActual(Observer<? super Set<String>> observer) {
        states.subscribe(observer);
    }
}
