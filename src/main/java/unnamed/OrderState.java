/*
 * Exposes two parts of the actor to the confirm screen: its trip-info settings and the ids of
 * coupons already used.
 */
package unnamed;

import java.util.HashSet;

/**
 * The actor as the confirm screen sees it: what its trip-info line shows, and the coupons the
 * passenger has used.
 */
public interface OrderState {

    TripInfoSettings getTripInfoSettings();

    HashSet<EntityId> getUsedCoupons();
}
