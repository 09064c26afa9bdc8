/*
 * Lets the fares page get its formatting host, look up drivers by tariff with optional narrowing
 * filters, apply a coupon to an existing order, and register or remove listeners for the actor's
 * events.
 */
package unnamed;

import java.util.List;
import java.util.Set;

/**
 * The actor as the fares page sees it: what its rows are written with, and the drivers who drive
 * a tariff.
 */
public interface BookingController {

    /**
     * The host the fares page's rows are formatted with.
     */
    InfoHost getInfoHost();

    /**
     * The drivers who drive the tariff with the id; the other arguments narrow the search and
     * null leaves them open: near a pickup, for a route to a dropoff, at a pickup time, without
     * some drivers.
     */
    Maybe<List<Driver>> loadDrivers(Settings settings, GeoFix pickup, GeoFix dropoff, Long pickupTime,
                                    String candidateId, Set<EntityId> excludedDrivers);

    /**
     * Asks that an existing order take a coupon of the passenger's; true once it has. The request
     * the order was made with stays as it is.
     */
    Maybe<Boolean> applyCoupon(EntityId orderId, EntityId couponId, SearchRequest request);

    /**
     * Listeners of the places' events start once the wallet has loaded (onStart), at once when it
     * already has.
     */
    void addListener(ActorListener listener);

    void removeListener(ActorListener listener);
}
