package unnamed;

import java.util.Set;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base node: each accepted input of type A gets its own source of T values, and the node publishes
 * a set of state names. StreamFetchFunction suspends the shared SinkSwitcher for each input, and
 * every emitState resumes it.
 */
public abstract class StreamNode<T, A> implements DataSource<T> {

    // Final outputs
    private Observable<T> output;
    private Observable<Set<String>> stateNames;

    // States
    private SinkSwitcher sinkSwitcher;
    private BehaviorSubject<String> stateSubject;

    // Last seen values
    Set<String> previousNames;
    /**
     * Package-private so the helper predicates can read and update them.
     */
    T lastValue;

    // Utils
    protected final TagLogger log = LoggerFactory.getLogger(this);

    @Override
    public Observable<T> getDataStream() {
        return output;
    }

    @Override
    public Observable<Set<String>> getStateStream() {
        return stateNames;
    }

    /**
     * If this predicate returns false, the node shall ignore the input
     * @param in input object
     * @return true, if input will be accepted, false otherwise
     */
    protected boolean acceptInput(A in) {
        // By default every input starts a new source.
        return true;
    }

    /**
     * Helper method. Compares two values
     * @param last previous value
     * @param value current value
     * @return true, if values are changed, false- otherwise
     */
    protected boolean isChanged(T last, T value) {
        // By default equal values count as unchanged; subclasses override this to pass every
        // value.
        return !java.util.Objects.equals(last, value);
    }

    /**
     * Helper method. Emits the given state (empty for none) to state subscribers and resumes the sink
     */
    protected void emitState(final String stateName) {
        // Null and empty both become the empty state.
        final String state = StringUtils.isNullOrEmpty(stateName) ? "" : stateName;
        stateSubject.onNext(state);
        // Every state change, including a reset or a failure, ends this node's suspension of the
        // sink.
        sinkSwitcher.resume(this);
    }

    /**
     * Source remapping (binding) to the this node.
     *
     * @param source source with inputs
     * @param switcher standard manager of sinks. Checks the state rule.
     */
    protected void connect(DataSource<A> source, SinkSwitcher switcher) {
        setup(source.getDataStream(), source.getStateStream(), switcher);
    }

    /**
     * Explicitly configures cascading node
     *
     * @param sourceStream source observable
     * @param setSource set observable
     * @param sinkSwitcher standard manager of sinks. Checks the state rule.
     */
    protected void setup(final Observable<A> sourceStream,
                         final Observable<Set<String>> setSource,
                         final SinkSwitcher sinkSwitcher) {
        this.sinkSwitcher = sinkSwitcher;

        // State setup
        this.stateSubject = BehaviorSubject.create();
        this.stateSubject.onNext("");
        // The sources' state names plus this node's own state; SetChangedPredicate drops a set
        // equal to the previous one.
        this.stateNames = Observable
                .combineLatest(
                        setSource,
                        this.stateSubject,
                        AddStringToSetFunction.getInstance()
                )
                .filter(SetChangedPredicate.create(this))
                .replay(1)
                .refCount();

        // Actual source
        this.output = sourceStream
                .filter(AcceptInputPredicate.create(this))
                .switchMap(StreamFetchFunction.create(this, sinkSwitcher))
                .filter(HasValuePredicate.create(this))
                .doOnNext(StreamValueConsumer.create(this))
                .doOnError(ErrorConsumer.create(this))
                .replay(1)
                .autoConnect(0);
    }

    /**
     * The creator method. Your way to define your own real source
     *
     * @param in your input
     * @return your next stream with data (the whole set)
     */
    protected abstract Observable<T> createSource(A in);
}
