/*
 * List row contract for a changeable value: four text lines plus the raw value that the row
 * formats for display.
 */
package unnamed;

/**
 * A list row that shows a value the user can change, with up to four lines of text.
 */
public interface EditableItem extends PaymentItem {

    String getPrimaryText();

    String getSecondaryText();

    String getDetailText();

    String getNoteText();

    /**
     * The value as held, shown through Formats.format.
     */
    Object getRawValue();
}
