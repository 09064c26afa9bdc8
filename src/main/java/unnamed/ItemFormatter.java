/*
 * Contract for turning items into text, singly or joined together.
 */
package unnamed;

public interface ItemFormatter<TItem> {

    String joinItems(Iterable<TItem> items);
    String formatItem(TItem item);

}
