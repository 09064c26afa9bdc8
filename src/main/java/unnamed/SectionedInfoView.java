/*
 * Row change notifications that InfoSection sends through the presenter when children are
 * inserted, updated or deleted.
 */
package unnamed;

import java.util.List;

/**
 * 分段式信息页面表示。
 */
public interface SectionedInfoView extends PageView {

    void insertRange(ItemRange itemRange);

    void updateItems(List<ItemPosition> positions);

    void deleteRange(ItemRange itemRange);
}
