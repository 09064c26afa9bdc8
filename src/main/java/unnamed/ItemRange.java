/*
 * Immutable value for a run of adjacent rows in one section, kept as section, first row and count.
 */
package unnamed;

/**
 * Rows next to each other in one section of a sectioned list: the section, the first row and the
 * count of rows.
 */
public class ItemRange {

    public final int section;
    public final int start;
    public final int count;

    public ItemRange(int section, int start, int count) {
        this.section = section;
        this.start = start;
        this.count = count;
    }

    @Override
    public String toString() {
        // Gives "section:start+count", for example section 1, start 3, count 4 gives "1:3+4".
        return section + ":" + start + "+" + count;
    }
}
