/*
 * A distance unit identified only by its label.
 */
package unnamed;

/**
 * The unit distances are measured in.
 */
public class Units {

    private final String label;

    public Units(String label) {
        this.label = label;
    }

    /**
     * The unit's short name, such as "km".
     */
    public String getLabel() {
        return label;
    }
}
