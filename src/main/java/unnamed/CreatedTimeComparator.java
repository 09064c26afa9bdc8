/*
 * A stateless singleton that orders Order objects by ascending creation time. An argument that is
 * not an Order throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

final class CreatedTimeComparator implements Comparator {
    private static final CreatedTimeComparator INSTANCE = new CreatedTimeComparator();

    private CreatedTimeComparator() {
    }

    public static Comparator instance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object object1, Object object2) {
        return Long.valueOf(((Order) object1).getCreatedTime()).compareTo(Long.valueOf(((Order)
                object2).getCreatedTime()));
    }
}
