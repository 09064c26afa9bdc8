/*
 * Holds a dialog button's label, which is also its toString; the style passed in is not stored.
 */
package unnamed;

/**
 * A button of a presenter's dialog. A presenter keeps its buttons and tells which one was clicked
 * by identity.
 */
public class DialogButton {

    private final String label;

    public DialogButton(String label, ButtonStyle style) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }
}
