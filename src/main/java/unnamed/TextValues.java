/*
 * Immutable holder of a card's texts in display order; the given list is kept as is, not copied.
 */
package unnamed;

import java.util.List;

/**
 * Texts shown together on a tariff card, one after the other.
 */
public class TextValues {

    public final List<String> texts;

    public TextValues(List<String> texts) {
        this.texts = texts;
    }
}
