/*
 * Value object naming one row of a sectioned list; equality and hashing use both numbers, so it
 * can serve as a map key or set member.
 */
package unnamed;

import java.util.Objects;

/**
 * A row of a sectioned list: its section and its row within the section, both from 0.
 */
public class ItemPosition {

    public final int section;
    public final int row;

    public ItemPosition(int section, int row) {
        this.section = section;
        this.row = row;
    }

    /**
     * Two positions are equal only when both section and row match, in step with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ItemPosition && section == ((ItemPosition) o).section && row == ((ItemPosition) o).row;
    }

    @Override
    public int hashCode() {
        return Objects.hash(section, row);
    }

    @Override
    public String toString() {
        // Gives "section:row", for example section 2, row 5 gives "2:5".
        return section + ":" + row;
    }
}
