/*
 * Two comparators over orders, usable directly as the Comparator of a SortedList or any sort.
 */
package unnamed;

import java.util.Comparator;

/**
 * The orders of a list: recent orders newest first, bookings soonest first.
 */
public enum SortOrder implements Comparator<Order> {

    /**
     * The newest created first.
     */
    BY_CREATED_TIME {
        @Override
        public int compare(Order a, Order b) {
            // The arguments are swapped so that a larger created time ranks first, giving newest
            // first; Long.compare avoids the overflow a subtraction could hit.
            return Long.compare(b.getCreatedTime(), a.getCreatedTime());
        }
    },

    /**
     * The soonest pickup first.
     */
    BY_PICKUP_TIME {
        @Override
        public int compare(Order a, Order b) {
            return Long.compare(a.getPickupTime(), b.getPickupTime());
        }
    }
}
