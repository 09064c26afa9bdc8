/*
 * Static factory that turns varargs into a growable list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Makes lists.
 */
public final class ListFactory {

    private ListFactory() {
    }

    /**
     * A new list that holds the items and can grow.
     */
    @SafeVarargs
    public static <T> ArrayList<T> of(T... items) {
        // Arrays.asList gives a fixed-size view backed by the array, so copying it into an
        // ArrayList lets the caller add and remove items without touching the array.
        return new ArrayList<>(Arrays.asList(items));
    }
}
