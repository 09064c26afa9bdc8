/*
 * Generic holder of an ordered list of values; the constructor stores the given list reference
 * without copying it.
 */
package unnamed;

import java.util.List;

/**
 * Values in their order, such as the prices of the hours of an hourly booking.
 */
public class Series<T> {

    public final List<T> values;

    public Series(List<T> values) {
        this.values = values;
    }
}
