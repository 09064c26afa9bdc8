/*
 * Single lift operator that wraps each SingleObserver in a TracedSingleObserver sharing the
 * AsyncTrace captured when this operator was made.
 */
package unnamed;

import io.reactivex.SingleObserver;
import io.reactivex.SingleOperator;

final class SingleObserverHook implements SingleOperator {

	private final AsyncTrace trace;

	private SingleObserverHook(AsyncTrace trace) {
		this.trace = trace;
	}

	public static SingleOperator create(AsyncTrace trace) {
		return new SingleObserverHook(trace);
	}

	@Override
	public SingleObserver apply(SingleObserver o) {
		return new TracedSingleObserver(o, trace);
	}
}
