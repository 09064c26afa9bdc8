package unnamed;

/**
 * Matches orders in ARRIVED or TRANSFERRING status. The value must be an Order.
 */
final class ArrivedPredicate implements Condition {
	private static final ArrivedPredicate instance = new ArrivedPredicate();

	private ArrivedPredicate() {
	}

	public static Condition getInstance() {
		return instance;
	}

	@Override
	public boolean matches(Object value) {
		Order order = (Order) value;
		return order.getStatus() == OrderStatus.ARRIVED || order.getStatus() == OrderStatus.TRANSFERRING;
	}
}
