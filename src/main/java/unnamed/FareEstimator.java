/*
 * Static helpers with no state. buildRequest makes the ride request, and estimateFare prices it
 * from a fixed offer or from the tariff's fees and the trip.
 */
package unnamed;

/**
 * Estimates what a ride costs by a tariff.
 */
public final class FareEstimator {

    private FareEstimator() {
    }

    /**
     * Fills only the tariff and start time of a fresh CreateRide.
     */
    public static CreateRide buildRequest(DriverCandidate candidate, long startTime, long maxPickupEta) {
        CreateRide request = new CreateRide();
        request.tariff = candidate;
        request.startTime = startTime;
        return request;
    }

    /**
     * A fixed price offered for the ride is its fare. Otherwise the fare is the tariff's start fare
     * plus what its mode charges for the trip: per kilometer, per minute, the larger or the sum of
     * both, or per started hour. The cost stays null when the trip lacks the distance or duration
     * the mode needs.
     */
    public static FareEstimate estimateFare(CreateRide request, GeoFix position, TripEstimate trip, PriceOption priceOption) {
        DriverCandidate tariff = request.tariff;
        FareEstimate fare = new FareEstimate();
        // A fixed price wins even when the trip is unknown. Its amount is taken in the tariff's
        // currency.
        if (priceOption != null) {
            fare.cost = new Money(priceOption.amount, tariff.currency);
            fare.fixed = true;
            return fare;
        }
        Long distance = trip != null ? trip.distance : null;
        Long duration = trip != null ? trip.duration : null;
        // Fee per kilometre times the distance, rounded: a fee of 120 over 3450 m gives 414. With
        // no distance the result is null.
        Long mileage = distance != null ? Math.round(tariff.mileageFee * distance / 1000.0) : null;
        // Fee per minute times the duration, rounded: a fee of 30 over 450 s gives 225.
        Long time = duration != null ? Math.round(tariff.timeFee * duration / 60.0) : null;
        Long charge;
        switch (tariff.mode) {
            case MILEAGE:
                charge = mileage;
                break;
            case TIME:
                charge = time;
                break;
            case TIME_OR_MILEAGE:
                // The larger of the two: 414 against 225 gives 414. It is null unless both are
                // known.
                charge = mileage != null && time != null ? Math.max(mileage, time) : null;
                break;
            case TIME_HOURLY:
                // Whole hours, rounded up: 3600 s is 1 hour, 3601 s is 2 hours and 0 s is 0 hours.
                charge = duration != null ? tariff.hourlyFee * ((duration + 3599) / 3600) : null;
                break;
            default:
                // Any other mode charges the sum of both, 414 + 225 = 639, and is null unless both
                // are known.
                charge = mileage != null && time != null ? mileage + time : null;
                break;
        }
        if (charge != null) {
            // Start fare plus charge: 500 + 414 gives a cost of 914. Without a charge the cost
            // stays null and fixed stays false.
            fare.cost = new Money(tariff.fareAmount + charge, tariff.currency);
        }
        return fare;
    }
}
