/*
 * Holds parallel arrays of choices and labels, indexed alike, with a public selection index that
 * callers may change.
 */
package unnamed;

/**
 * The choices of a SingleSpinner, their labels and the selected index (-1 when nothing is
 * selected).
 */
public class SpinnerModel {

    private final Object[] items;
    private final CharSequence[] labels;
    public int selectedIndex = -1;

    public SpinnerModel(Object[] items, CharSequence[] labels) {
        this.items = items;
        this.labels = labels;
    }

    public Object getSelectedItem() {
        // A negative index means no selection and yields null; an index past the end of the array
        // throws.
        return selectedIndex >= 0 ? items[selectedIndex] : null;
    }

    public CharSequence[] getItemLabels() {
        return labels;
    }

    public String getSelectedLabel() {
        return selectedIndex >= 0 && labels[selectedIndex] != null ? labels[selectedIndex].toString() : null;
    }
}
