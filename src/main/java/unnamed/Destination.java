/*
 * An immutable label that a dialog listener receives for the pressed button.
 */
package unnamed;

/**
 * A button of a presenter's dialog: where the user goes from it.
 */
public class Destination {

    public final String label;

    public Destination(String label) {
        this.label = label;
    }
}
