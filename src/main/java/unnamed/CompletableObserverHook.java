/*
 * Lift operator that wraps each subscribing CompletableObserver in a TracedCompletableObserver
 * holding the same AsyncTrace, which was captured once when the operator was made.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOperator;

final class CompletableObserverHook implements CompletableOperator {

	private final AsyncTrace trace;

	private CompletableObserverHook(AsyncTrace trace) {
		this.trace = trace;
	}

	public static CompletableOperator create(AsyncTrace trace) {
		return new CompletableObserverHook(trace);
	}

	@Override
	public CompletableObserver apply(CompletableObserver o) {
		return new TracedCompletableObserver(o, trace);
	}
}
