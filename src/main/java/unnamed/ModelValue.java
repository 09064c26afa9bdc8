/*
 * Keeps the current value in a BehaviorSubject and its derived state names in a second one. Both
 * are seeded at construction, so a new subscriber gets the latest item at once. accept pushes a
 * value through both subjects, and get reads the latest value synchronously.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

/**
 * One value of the booking that the user or a screen sets: it always has a value, and its state
 * names follow from the value.
 *
 * @param <T> the value
 */
public class ModelValue<T> implements ValueSink<T> {

    private final BehaviorSubject<T> values;
    private final BehaviorSubject<Set<String>> states;
    private final Function<T, String> stateOf;

    public ModelValue(T initial) {
        // With no state function the state set is always empty.
        this(initial, null);
    }

    /**
     * @param stateOf names the state of a value; null or "" for none
     */
    public ModelValue(T initial, Function<T, String> stateOf) {
        this.stateOf = stateOf;
        values = BehaviorSubject.createDefault(initial);
        // The state function already runs on the initial value, so it can throw here from the
        // constructor.
        states = BehaviorSubject.createDefault(statesOf(initial));
    }

    @Override
    public void accept(T value) {
        // State names are computed and emitted before the value. If stateOf throws, neither stream
        // changes. A state subscriber sees the new state before data subscribers see the new
        // value.
        states.onNext(statesOf(value));
        values.onNext(value);
    }

    /**
     * The value now.
     */
    public T get() {
        return values.getValue();
    }

    @Override
    public Observable<T> getDataStream() {
        // The subject itself is returned, so equal values sent one after another are each emitted,
        // unlike the state stream.
        return values;
    }

    @Override
    public Observable<Set<String>> getStateStream() {
        // Sets are compared with equals, so a new value with the same state name emits no new
        // state set.
        return states.distinctUntilChanged();
    }

    private Set<String> statesOf(T value) {
        String state = null;
        if (stateOf != null) {
            try {
                // RxJava's Function.apply declares Exception, so any failure is wrapped in an
                // unchecked IllegalStateException.
                state = stateOf.apply(value);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // A null or empty name gives an empty set; for example, a function that returns "" for a
        // value yields no state.
        return state == null || state.isEmpty() ? Collections.<String>emptySet() : Collections.singleton(state);
    }
}
