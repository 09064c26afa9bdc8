/*
 * Describes one tariff offered at the pickup and extends Trip with that tariff's fee fields. copy
 * gives a field-by-field shallow copy. A field added here or in Trip must also be set in copy, or
 * the copy keeps that field at its default.
 */
package unnamed;

import java.util.List;

/**
 * A tariff that a company offers at the pickup: the service class it serves (vehicle type and
 * service filter), its fees, the ride's price range from price to extraPrice and the bonus part,
 * seats, the payment types it takes, whether it takes rides for now, for later or both, and the
 * card it is bound to, if any. Prices are in the
 * currency's minor unit.
 */
public class DriverCandidate extends Trip {

    public String id;
    public String companyName;
    public String groupId;
    public String groupType;
    public VehicleType vehicleType;
    /**
     * DriverSearch takes a candidate only when this and vehicleType are the very objects of the
     * request's values.
     */
    public ServiceFilter serviceFilter;
    public TaximeterMode mode;
    public Currency currency;
    public long price;
    public long bonusPrice;
    public long extraPrice;
    public int capacity;
    public List<PaymentType> offers;
    public List<TripOption> options;
    public boolean instantBookingAvailable;
    public BookingMode bookingMode;
    public EntityId cardId;
    /**
     * When null, the tariff is tied to no driver, and DriverSearch never leaves it out for
     * exclusions.
     */
    public EntityId driverId;
    public GeoFix position;
    public RouteOverride routeOverride;

    /**
     * A copy that shares the lists with this one.
     */
    public DriverCandidate copy() {
        DriverCandidate copy = new DriverCandidate();
        // These first seven are the fee fields inherited from Trip.
        copy.fareAmount = fareAmount;
        copy.mileageFee = mileageFee;
        copy.timeFee = timeFee;
        copy.hourlyFee = hourlyFee;
        copy.durationFee = durationFee;
        copy.combinedRate = combinedRate;
        copy.totalAmount = totalAmount;
        copy.id = id;
        copy.companyName = companyName;
        copy.groupId = groupId;
        copy.groupType = groupType;
        copy.vehicleType = vehicleType;
        copy.serviceFilter = serviceFilter;
        copy.mode = mode;
        copy.currency = currency;
        copy.price = price;
        copy.bonusPrice = bonusPrice;
        copy.extraPrice = extraPrice;
        copy.capacity = capacity;
        copy.offers = offers;
        copy.options = options;
        copy.instantBookingAvailable = instantBookingAvailable;
        copy.bookingMode = bookingMode;
        copy.cardId = cardId;
        copy.driverId = driverId;
        copy.position = position;
        copy.routeOverride = routeOverride;
        return copy;
    }
}
