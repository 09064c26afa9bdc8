/*
 * Sectioned hint list keyed by HintType, able to add a header row at an ItemPosition.
 */
package unnamed;

public interface HintSectionView extends SectionListView<SearchTextItem, ItemView, HintType> {
    void addHeader(ItemPosition header);
}
