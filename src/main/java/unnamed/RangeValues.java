/*
 * Holds one final list of text rows as passed in, without copying it.
 */
package unnamed;

import java.util.List;

/**
 * The rows of a part of a tariff card, such as its header or its details.
 */
public class RangeValues {

    public final List<String> rows;

    public RangeValues(List<String> rows) {
        this.rows = rows;
    }
}
