/*
 * Search panel controls: expansion, interactivity, spinner, title, whether search is enabled, data
 * source, caption and result section.
 */
package unnamed;

public interface SearchPanelView {
    void setExpanded(boolean expanded);

    void setInteractive(boolean enabled);

    void setSpinnerVisible(boolean visible);

    TitledItem getPanel();

    void setTitle(String title);

    void setSearchEnabled(boolean enabled);

    void setDataSource(SourceType source);

    void setDescription(ItemPosition caption);

    void setSection(SearchSectionView section);
}
