/*
 * Lets a presenter set the text of a title row.
 */
package unnamed;

/**
 * The view of a title row.
 */
public interface TitleView {

    void setTitle(String title);
}
