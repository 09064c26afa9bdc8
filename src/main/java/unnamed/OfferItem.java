/*
 * Holds one tariff offer: its service class, the payment types it accepts, its booking mode, its
 * price rule and its fare in minor units.
 */
package unnamed;

import java.util.List;

/**
 * One offer of a tariff: the service class it serves, the payment types it takes, whether it takes
 * rides for now, for later or both, its price rule, and its fare in the currency's minor unit.
 */
public class OfferItem {

    public VehicleType vehicleType;
    public ServiceFilter serviceFilter;
    public List<PaymentType> paymentTypes;
    public BookingMode bookingMode;
    public String priceRule;
    public long amount;
}
