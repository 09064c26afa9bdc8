package unnamed;

/**
 * 分段式信息页面表示器。
 */
public interface SectionedInfoPresenter extends ViewPresenter<SectionedInfoView> {

    /**
     * 指定分区中的项数量。
     * @param i 第几个分区，从0开始。
     */
    int getSectionSize(int i);

    /**
     * 指定项调用的视图类型
     * @param itemPosition 项索引。
     */
    InfoViewType getViewType(ItemPosition itemPosition);

    /**
     * 为指定分区对应的头视图赋值。
     * @param i 分区索引。
     * @param infoHeaderView 头视图。
     */
    void initHeaderView(int i, InfoHeaderView infoHeaderView);

    /**
     * 为指定项对应的视图赋值。
     * @param itemPosition 项索引。
     * @param infoItemView 项视图。
     */
    void initInfoView(ItemPosition itemPosition, InfoItemView infoItemView);

    /**
     * Only checked rows react. An option row or instant-booking row expands or collapses its
     * children.
     */
    void onInfoViewClicked(ItemPosition itemPosition);

    /**
     * 分区数量。
     */
    int getSectionCount();

    /**
     * Cancels any pending driver loads, then finishes the page.
     */
    void onCloseClicked();
}
