/*
 * A payment list item whose only content is its title text.
 */
package unnamed;

/**
 * A list row that shows only a title.
 */
public interface TitleItem extends PaymentItem {

    String getTitle();
}
