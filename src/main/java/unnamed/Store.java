/*
 * Immutable pairing of a ride's pickup point with the chosen class's tariff there, read to find
 * which coupons apply.
 */
package unnamed;

/**
 * Where a ride is taken: the pickup, and the tariff of the chosen service class there, whose
 * offer rules say which coupons the ride takes.
 */
public class Store {

    public final MapPoint pickup;
    /** Null while no tariff of the class is offered at the pickup. */
    public final OfferGroup tariff;

    public Store(MapPoint pickup, OfferGroup tariff) {
        this.pickup = pickup;
        this.tariff = tariff;
    }
}
