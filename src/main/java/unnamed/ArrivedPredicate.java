/*
 * Lets through only orders whose status is ARRIVED or TRANSFERRING. Any value that is not an Order
 * throws ClassCastException.
 */
package unnamed;

import io.reactivex.functions.Predicate;

final class ArrivedPredicate implements Predicate {
	private static final ArrivedPredicate instance = new ArrivedPredicate();

	private ArrivedPredicate() {
	}

	public static Predicate getInstance() {
		return instance;
	}

	@Override
	public boolean test(Object value) {
		Order order = (Order) value;
		return order.getStatus() == OrderStatus.ARRIVED || order.getStatus() == OrderStatus.TRANSFERRING;
	}
}
