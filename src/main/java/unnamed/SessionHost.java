/*
 * Declares what a passenger session offers on top of the ApiClient it extends. It creates and
 * cancels orders as Maybe results, supplies the search settings and excluded drivers for new
 * bookings, and gives the user id. It also provides storage with a typed read and a JSON write,
 * the wallet's formatting context, the invite settings, and the saved-places listeners.
 * Implementations hold the state. read returns null for a missing key but throws when the stored
 * data is of another shape.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Set;

/**
 * The signed-in passenger's session: orders created and cancelled on the server, the drivers a
 * new booking should not get, and the passenger's own storage.
 */
public interface SessionHost extends ApiClient<ActorListener, LocalizationManager> {

    /**
     * A field of an interface is implicitly public static final, so this one logger is shared by
     * every implementation and reached as SessionHost.logger.
     */
    TagLogger logger = LoggerFactory.getLogger(SessionHost.class);

    /**
     * Creates an order with the drivers found for it; the result is the new order's id.
     */
    Maybe<EntityId> createOrder(List<Estimation> drivers, Promotion promotion);

    /**
     * Cancels an order with the given cancelled status and comment.
     */
    Maybe<BooleanResult> cancelOrder(EntityId orderId, OrderStatus status, String comment);

    /**
     * The settings new orders are searched with.
     */
    OrderSettings getOrderSettings();

    /**
     * The drivers the passenger's bookings should not be offered again.
     */
    Set<EntityId> getExcludedDriverIds();

    /**
     * The signed-in passenger's id; null before sign-in.
     */
    EntityId getUserId();

    /**
     * The passenger's key-value storage.
     */
    KeyValueStore getStorage();

    /**
     * @return the object stored under key, or null when none is
     * @throws IOException when what is stored is no such object
     */
    <T> T read(Class<T> type, String key) throws IOException;

    /**
     * Stores the object under key, as JSON of its fields.
     */
    void write(String key, Object value);

    /**
     * What the wallet's coupons and referral programmes format their texts with.
     */
    BookingContext getContext();

    /**
     * Where an invite to the app points, and its text, as the server set them.
     */
    ShareConfig getShareConfig();

    /**
     * Hands the action to each of the session's listeners of saved places.
     */
    void notifyListeners(ListenerAction action);
}
