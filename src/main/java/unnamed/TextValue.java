/*
 * Immutable wrapper holding a single card text.
 */
package unnamed;

/**
 * A text shown on a tariff card.
 */
public class TextValue {

    public final String text;

    public TextValue(String text) {
        this.text = text;
    }
}
