/*
 * Order implements this contract. The remaining methods without comments return what the summary
 * shows as is: its string set, place, trip figures, pickup waypoint and distance format.
 */
package unnamed;

/**
 * What the booking summaries read of a booking or an order: its titles' set, the fare, the place,
 * the pickup and dropoff with their times and the trip's estimate.
 */
public interface OrderDetails {

    ResourceKey getResourceKey();

    /**
     * The request the price estimate belongs to; not null.
     */
    SearchRequest getSearchRequest();

    /**
     * The offer chosen for the ride, or null.
     */
    OfferItem getSelectedOffer();

    Place getPlace();

    /**
     * What the place's name leaves out, such as a gate or an entrance, or null.
     */
    String getPlaceDetails();

    /**
     * The pickup time in milliseconds.
     */
    long getPickupTime();

    /**
     * The time the trip ended in milliseconds, or null while it has not.
     */
    Long getEndTime();

    /**
     * Tells whether getTripEstimate has any figure to show, so callers ask this first.
     */
    boolean hasTripEstimate();

    TripEstimate getTripEstimate();

    /**
     * When the driver is expected at the pickup, as text, or null.
     */
    String getPickupEta();

    Waypoint getPickupWaypoint(boolean withTitle, boolean withAddress);

    /**
     * Finds the dropoff's address; null when there is no dropoff.
     */
    Maybe<Waypoint> loadDropoffWaypoint(Geocoder<AddressInfo> geocoder);

    DistanceFormatter getDistanceFormatter();

    /**
     * How the ride is paid and where its payment stands, or null when the server gave none.
     */
    PaymentInfo getPaymentInfo();
}
