/*
 * Completes a driver load for one section. On success it stores the drivers and rebuilds the
 * instant-booking row's children; on failure it resets the load and collapses the row if it is
 * still expanded.
 */
package unnamed;

import java.util.List;

/**
 * 分区载入完成回调。
 */
final class InfoSectionLoadCallback implements MaybeConsumer {
    private final InfoSection section;
    private final InstantBookingPresenter item;

    private InfoSectionLoadCallback(InfoSection section, InstantBookingPresenter item) {
        this.section = section;
        this.item = item;
    }

    public static MaybeConsumer create(InfoSection section, InstantBookingPresenter instantBookingPresenter) {
        return new InfoSectionLoadCallback(section, instantBookingPresenter);
    }

    @Override
    public void onResult(Maybe result) {
        if (result.isSuccess()) {
            // 以载入结果重建子项
            section.loadedItems = (List<Driver>) result.getResult();
            // Removing and then inserting swaps the placeholder for driver rows; if the row was
            // collapsed in the meantime, the removal affects zero rows and insertChildren adds
            // nothing.
            section.removeChildren(item);
            section.insertChildren(item);
        } else {
            // Clearing pendingLoad makes the next expansion start a new load.
            section.pendingLoad = null;
            section.loadedItems = null;

            // 若组项仍展开，自动执行折叠操作
            if (item.isToggled()) {
                // Toggles the row back to collapsed and reports it before its children are
                // deleted.
                section.notifyItemUpdated(item);
                section.removeChildren(item);
            }
        }
    }
}
