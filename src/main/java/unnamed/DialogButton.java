package unnamed;

/**
 * A button of a presenter's dialog. A presenter keeps its buttons and tells which one was clicked
 * by identity.
 */
public class DialogButton {

    private final String label;
    private final ButtonStyle style;

    public DialogButton(String label, ButtonStyle style) {
        this.label = label;
        this.style = style;
    }

    public String getLabel() {
        return label;
    }

    public ButtonStyle getStyle() {
        return style;
    }

    @Override
    public String toString() {
        return label;
    }
}
