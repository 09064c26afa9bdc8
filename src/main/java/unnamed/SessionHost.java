package unnamed;

import java.util.List;
import java.util.Set;

/**
 * The signed-in passenger's session: orders created and cancelled on the server, and the drivers
 * a new booking should not get.
 */
public interface SessionHost extends ApiClient<TrackerListener, LocalizationManager> {

    /**
     * Creates an order with the drivers found for it; the result is the new order's id.
     */
    Maybe<CardId> createOrder(List<Estimation> drivers, Promotion promotion);

    /**
     * Cancels an order with the given cancelled status and comment.
     */
    Maybe<BooleanResult> cancelOrder(CardId orderId, OrderStatus status, String comment);

    /**
     * The settings new orders are searched with.
     */
    OrderSettings getOrderSettings();

    /**
     * The drivers the passenger's bookings should not be offered again.
     */
    Set<CardId> getExcludedDriverIds();
}
