/*
 * Setters for the four text lines of an editable row and for its value as already formatted text.
 */
package unnamed;

/**
 * The view of an editable list row.
 */
public interface EditableView {

    void setPrimaryText(String text);

    void setSecondaryText(String text);

    void setDetailText(String text);

    void setNoteText(String text);

    void setFormattedValue(String text);
}
