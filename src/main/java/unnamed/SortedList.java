/*
 * Keeps an ArrayList in comparator order by linear insertion; the inherited add and set skip the
 * ordering.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * A list that addSorted keeps in the order of its comparator; items of equal rank keep the order
 * they were added in.
 */
public class SortedList<T> extends ArrayList<T> {

    private final Comparator<? super T> comparator;

    public SortedList(Comparator<? super T> comparator) {
        this.comparator = comparator;
    }

    /**
     * Inserts the item after every item that does not rank after it.
     */
    public void addSorted(T item) {
        int index = 0;
        // Using <= steps past equal items, so adding B(2) to [A(1), C(2)] gives [A, C, B].
        while (index < size() && comparator.compare(get(index), item) <= 0) {
            index++;
        }
        add(index, item);
    }
}
