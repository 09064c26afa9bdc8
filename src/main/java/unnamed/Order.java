/*
 * Holds one ride order as the app keeps it: the server's figures in package-private fields that
 * code in the package fills, with getters for the pages. The class also implements OrderDetails so
 * the booking summaries can read an order. That means deriving on each call the place from the
 * pickup, the fare from the price, the trip estimate from distance and duration, and the dropoff
 * through a geocoder. Equality and the hash rest on orderId alone, so an order keeps its identity
 * in sets and maps while its other fields change.
 */
package unnamed;

import java.util.List;

/**
 * A ride order as the server reports it. Times are in milliseconds; orders with the same id are
 * equal.
 */
public class Order implements OrderDetails {

    /**
     * The fields are set from outside the class. The boxed Long times may be null; the primitive
     * times and amounts default to 0 until set.
     */
    EntityId orderId;
    OrderStatus status;
    boolean pending;
    boolean future;
    Tariff tariff;
    EntityId cardId;
    List<EntityId> cardIds;
    List<EntityId> driverIds;
    EntityId referralId;
    EntityId couponId;
    PaymentInfo paymentInfo;
    long createdTime;
    long sortTime;
    long pickupTime;
    Long startTime;
    Long endTime;
    Long arrivalTime;
    Long transferStartTime;
    long waitTimeout;
    float minCancelDistance;
    GeoFix pickupLocation;
    GeoFix destinationLocation;
    List<GeoFix> waypoints;
    String pickupDescription;
    Currency currency;
    Money amount;
    Money balance;
    Money tip;
    Money price;
    double tipPercent;
    double offerValue;

    public EntityId getOrderId() {
        return orderId;
    }

    public OrderStatus getStatus() {
        return status;
    }

    /**
     * True while the order still runs or waits to run.
     */
    public boolean isPending() {
        return pending;
    }

    /**
     * True for an order booked for a later pickup time.
     */
    public boolean isFuture() {
        return future;
    }

    /**
     * The terms the order was booked on, or null when the server gave none.
     */
    public Tariff getTariff() {
        return tariff;
    }

    public EntityId getCardId() {
        return cardId;
    }

    public List<EntityId> getCardIds() {
        return cardIds;
    }

    public List<EntityId> getDriverIds() {
        return driverIds;
    }

    public EntityId getReferralId() {
        return referralId;
    }

    public EntityId getCouponId() {
        return couponId;
    }

    @Override
    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getSortTime() {
        return sortTime;
    }

    public long getPickupTime() {
        return pickupTime;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getArrivalTime() {
        return arrivalTime;
    }

    public Long getTransferStartTime() {
        return transferStartTime;
    }

    public long getWaitTimeout() {
        return waitTimeout;
    }

    public float getMinCancelDistance() {
        return minCancelDistance;
    }

    public GeoFix getPickupLocation() {
        return pickupLocation;
    }

    public GeoFix getDestinationLocation() {
        return destinationLocation;
    }

    public List<GeoFix> getWaypoints() {
        return waypoints;
    }

    public String getPickupDescription() {
        return pickupDescription;
    }

    public Currency getCurrency() {
        return currency;
    }

    public Money getAmount() {
        return amount;
    }

    public Money getBalance() {
        return balance;
    }

    public Money getTip() {
        return tip;
    }

    public Money getPrice() {
        return price;
    }

    public double getTipPercent() {
        return tipPercent;
    }

    public double getOfferValue() {
        return offerValue;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals treats two null ids as equal, so two orders without an id compare equal.
        return o instanceof Order && java.util.Objects.equals(orderId, ((Order) o).orderId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(orderId);
    }

    // The live order and the history: the driver, the route's end, the ride's class and figures.
    AssignedDriver assignedDriver;
    String destinationDescription;
    RequestParams requestParams;
    long distance;
    long duration;

    /**
     * The driver, or null while none is assigned.
     */
    public AssignedDriver getAssignedDriver() {
        return assignedDriver;
    }

    public String getDestinationDescription() {
        return destinationDescription;
    }

    /**
     * The service class the order was booked in.
     */
    public RequestParams getRequestParams() {
        return requestParams;
    }

    /**
     * What the order's trip has to show on the map beyond the driver: its destination; null when
     * it has none.
     */
    public TripInfo getTripInfo() {
        // A new TripInfo is built on every call. pickupLocation is passed as it stands, even when
        // it is null.
        return destinationLocation == null ? null : new TripInfo(pickupLocation, destinationLocation);
    }

    /**
     * The route of the order as far as it is known: through its waypoints.
     */
    public RouteResult getRouteUpdates() {
        // A null waypoint list gives a route through no points rather than a null result.
        return RouteResult.through(waypoints == null ? new GeoFix[0] : waypoints.toArray(new GeoFix[0]));
    }

    /**
     * The trip's length in meters and time in milliseconds, once it took place.
     */
    public long getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * The passenger cancels the order: the status change that follows tells the server so, and
     * the order keeps nothing of it.
     */
    public void markCancelledByClient() {
    }

    /**
     * The order in one line: its route ("from → to", or the pickup alone) and, with time, the
     * pickup time before it.
     */
    public TitledItem describe(boolean withTime, boolean withRoute) {
        // The date uses the default locale's short style and time zone. With both flags, a pickup
        // "A" and destination "B" give "<date>, A → B"; with the route alone they give "A → B";
        // with neither flag the title is empty.
        StringBuilder title = new StringBuilder();
        if (withTime) {
            title.append(java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT,
                    java.text.DateFormat.SHORT).format(new java.util.Date(pickupTime)));
        }
        if (withRoute) {
            // The separator goes in only when the time was written first.
            if (title.length() > 0) {
                title.append(", ");
            }
            title.append(pickupDescription);
            if (destinationDescription != null) {
                title.append(" \u2192 ").append(destinationDescription);
            }
        }
        String text = title.toString();
        // The text is fixed when describe runs. Later changes to the order do not reach a
        // TitledItem already returned.
        return () -> text;
    }

    // The order as the booking summaries read it: its pickup as the place, its price as the fare.

    @Override
    public ResourceKey getResourceKey() {
        return ResourceKey.ORDER;
    }

    @Override
    public SearchRequest getSearchRequest() {
        // The request is never null, as OrderDetails requires. It carries a price estimate only
        // when the price is known.
        SearchRequest request = new SearchRequest();
        if (price != null) {
            request.priceEstimate = new PriceEstimate();
            request.priceEstimate.cost = price;
        }
        return request;
    }

    /**
     * The service class the order was booked in, at the order's price; null when not known.
     */
    @Override
    public OfferItem getSelectedOffer() {
        if (requestParams == null) {
            return null;
        }
        // Only the class and the amount are filled. paymentTypes stays unset, so
        // OfferUtils.isValidItem reports such an offer as not valid.
        OfferItem offer = new OfferItem();
        offer.vehicleType = requestParams.vehicleType;
        offer.serviceFilter = requestParams.serviceFilter;
        // An unknown price gives an amount of 0 rather than no offer.
        offer.amount = price != null ? price.amount : 0;
        return offer;
    }

    @Override
    public Place getPlace() {
        // The pickup description serves as both the name and the address, since the order keeps
        // only one text for its pickup.
        return pickupLocation == null ? null : new Place(new AddressInfo(null, pickupDescription, pickupDescription,
                new MapPoint(pickupLocation.lat, pickupLocation.lng), null));
    }

    @Override
    public String getPlaceDetails() {
        return null;
    }

    @Override
    public boolean hasTripEstimate() {
        // A single positive figure is enough for the estimate to be shown.
        return distance > 0 || duration > 0;
    }

    @Override
    public TripEstimate getTripEstimate() {
        // Duration is held in milliseconds but handed over in whole seconds: 90500 ms becomes 90.
        // A figure of 0 or less is passed as null, so the summary leaves it out.
        return new TripEstimate(duration > 0 ? duration / 1000 : null, distance > 0 ? distance : null);
    }

    /**
     * An order shows its pickup time, not an ETA.
     */
    @Override
    public String getPickupEta() {
        return null;
    }

    @Override
    public Waypoint getPickupWaypoint(boolean withTitle, boolean withAddress) {
        // Each flag picks whether the one pickup text fills the title, the address, or both.
        return new Waypoint(withTitle ? pickupDescription : null, withAddress ? pickupDescription : null);
    }

    @Override
    public Maybe<Waypoint> loadDropoffWaypoint(Geocoder<AddressInfo> geocoder) {
        if (destinationLocation == null) {
            return null;
        }
        // The geocoder's lookup runs lazily through the returned Maybe. An address the geocoder
        // cannot find gives a null waypoint.
        return geocoder.geocode(new MapPoint(destinationLocation.lat, destinationLocation.lng))
                .map(info -> info == null ? null : new Waypoint(info.name, info.address));
    }

    @Override
    public DistanceFormatter getDistanceFormatter() {
        // Kilometres are shown with one decimal in the default locale: 12.34 gives "12.3 km", or
        // "12,3 km" where a comma is the decimal mark.
        return km -> String.format(java.util.Locale.getDefault(), "%.1f km", km);
    }

    // How the ride may be paid, for the trip summary's payment.

    /**
     * The payment types the ride may be paid with: the one it was booked with, or cash when the
     * server gave none.
     */
    public List<PaymentType> getAllowedPaymentTypes() {
        // The list always holds exactly one type and is immutable.
        return java.util.Collections.singletonList(paymentInfo != null && paymentInfo.type != null
                ? paymentInfo.type : PaymentType.CASH);
    }

    /**
     * getAllowedPaymentTypes as the payment pages name them.
     */
    public List<PaymentMethod> getPaymentMethods() {
        List<PaymentMethod> methods = new java.util.ArrayList<>();
        for (PaymentType type : getAllowedPaymentTypes()) {
            // Relies on each PaymentType having a PaymentMethod constant of the same name;
            // otherwise valueOf throws IllegalArgumentException.
            methods.add(PaymentMethod.valueOf(type.name()));
        }
        return methods;
    }

    /**
     * The kind of vehicle or service the ride was booked for; null when not known.
     */
    public VehicleType getVehicleType() {
        return requestParams != null ? requestParams.vehicleType : null;
    }
}
