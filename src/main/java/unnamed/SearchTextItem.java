/*
 * Row view whose text can be set, used for hint rows.
 */
package unnamed;

public interface SearchTextItem extends RowView {
    void setText(String text);
}
