/*
 * RxJava operator that wraps every subscribing observer so that one captured trace goes with it.
 */
package unnamed;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeOperator;

/**
 * Wraps each observer in TracedMaybeObserver, sharing the trace captured at creation.
 */
final class MaybeObserverHook implements MaybeOperator {

    /**
     * Captured once and shared by every observer this operator wraps.
     */
    private final AsyncTrace trace;

    private MaybeObserverHook(AsyncTrace trace) {
        this.trace = trace;
    }

    /**
     * The constructor is private, so this factory is the only way to build one.
     */
    public static MaybeOperator create(AsyncTrace trace) {
        return new MaybeObserverHook(trace);
    }

    @Override
    public MaybeObserver apply(MaybeObserver t) {
        // Each subscription gets its own wrapper around the downstream observer.
        return new TracedMaybeObserver(t, trace);
    }
}
