/*
 * Holds the ordered rows of one candidate's section and edits them in place when a toggle row is
 * clicked, telling the presenter which range was inserted, updated or deleted so the view can
 * follow. Top-level rows are built once in the constructor. Children of a trip option or of the
 * instant-booking row are spliced in right after their parent, and the parent's option value
 * records how many there are so they can be removed later. Driver children come from an
 * asynchronous load, whose callback rebuilds them through the same insert and remove methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 信息分区段。
 */
class InfoSection {

    final SectionedInfoPresenterImpl presenter;
    private final List<InfoItem> items; // 有序
    /**
     * Set when the first driver load starts and cleared only by the failure callback, so a
     * finished successful load is reused on later expansions without loading again.
     */
    Maybe<List<Driver>> pendingLoad; // 司机载入任务。
    List<Driver> loadedItems; // 最近一次载入的内容。
    private final DriverCandidate source;
    private final int index;
    private final boolean expanded;

    InfoSection(SectionedInfoPresenterImpl presenter, DriverCandidate source, int index, boolean expandedState) {
        this.presenter = presenter;
        this.items = new ArrayList<InfoItem>();
        this.source = source;
        this.index = index;
        this.expanded = expandedState;

        // A null option builds the top-level rows.
        items.addAll(buildItems(null));
    }

    int getItemCount() {
        return items.size();
    }

    void bindHeader(InfoHeaderView infoHeaderView) {
        GroupResult result = GroupUtils.buildHeader(
                this.source,
                this.expanded,
                presenter.getStrings()
        );
        infoHeaderView.setTitleAndValue(
                result.title,
                result.value
        );
        // This runs after setTitleAndValue, so the header's title is set again, this time to the
        // company name.
        infoHeaderView.setTitle(this.source.companyName);
    }

    void bindInfo(int index, InfoItemView infoItemView) {
        getItem(index)
                .bindTo(infoItemView);
    }

    InfoViewType getViewType(int index) {
        InfoViewType result;
        if (getItem(index).isSubInfo()) {
            result = InfoViewType.SUB_INFO;
        } else {
            result = InfoViewType.INFO;
        }
        return result;
    }

    /**
     * 切换指定索引的信息项。
     *
     * @param index 项索引。
     */
    void toggleItem(int index) {
        InfoItem item = getItem(index);
        // Only rows that are already checked react to a click.
        if (item.isChecked()) {
            if (item instanceof ToggleOptionPresenter) {
                ToggleOptionPresenter optionItem = (ToggleOptionPresenter) item;
                // Flips the toggle state before the checks below, so isToggled reads the new
                // state: a collapsed row becomes toggled and gets its children inserted, and an
                // expanded one loses them.
                notifyItemUpdated(optionItem);
                if (optionItem instanceof InstantBookingPresenter) {
                    InstantBookingPresenter instantItem = (InstantBookingPresenter) optionItem;
                    if (instantItem.isToggled())
                    {
                        // 尚无载入任务时发起新任务，完成后由回调刷新子项
                        if (pendingLoad == null) {
                            // The load is keyed by this section's candidate id and the presenter's
                            // settings; the other arguments are null.
                            pendingLoad = ((BookingController)presenter.getModel()).loadDrivers(
                                    presenter.settings,
                                    null,null,null,
                                    source.id,
                                    null
                            );
                            // Inserted right away, before the load is done, so the only child at
                            // this point is a placeholder row; the callback replaces it later.
                            insertChildren(instantItem);
                            pendingLoad.addListener(
                                    InfoSectionLoadCallback.create(this,instantItem)
                            );
                        } else {
                            // With a load already started, the children come from its current
                            // state: drivers, a summary row, or the placeholder if the load is
                            // still running.
                            insertChildren(instantItem);
                        }
                    } else
                    {
                        removeChildren(instantItem); // 清除本组项之下的全部子项
                    }
                } else if (optionItem instanceof OptionalItemInfo) {
                    if (optionItem.isToggled())
                    {
                        insertChildren(optionItem);
                    } else
                    {
                        removeChildren(optionItem);
                    }
                }
            }
        }
    }

    void cancelLoad() {
        if (pendingLoad != null) {
            pendingLoad.cancel();
        }
    }

    void notifyItemUpdated(ToggleOptionPresenter item) {
        // The toggle happens before the row is located and reported, so the view redraws the row
        // in its new state.
        item.toggle();
        int index = indexOf(item);
        presenter.updateItems(this.index,index);
    }

    void insertChildren(ToggleOptionPresenter item) {
        // Does nothing when the parent is collapsed, which lets the load callback call it
        // unconditionally after removing the old children.
        if (item.isToggled()) {
            List<InfoItem> childItems = buildChildren(item);
            int size = childItems.size();
            int head = indexOf(item)+1;

            // Example: a parent at row 3 with 2 children puts them at rows 4 and 5 and stores 2 as
            // its option value.
            items.addAll(head, childItems);

            // 更新项的子项数量
            item.setOptionValue(size);

            // 通知更新
            ItemRange range = new ItemRange(index, head, size);
            presenter.insertRange(range);
        }
    }

    /**
     * 移除指定信息项对应的子条目。
     *
     * @param item 信息项。
     */
    void removeChildren(ToggleOptionPresenter item) {
        int head = indexOf(item)+1;
        // This is the count stored by insertChildren; it is 0 after a removal, which makes both
        // the cleared sublist and the reported range empty.
        int size = item.getOptionValue();

        ItemRange range = new ItemRange(index, head, size);

        // Clearing the subList view removes those rows from items itself; with head 4 and size 2,
        // rows 4 and 5 go.
        items.subList(head, head+size).clear(); // 清除子项

        // 更新项的子项数量
        item.setOptionValue(0);

        // 通知更新
        presenter.deleteRange(range);
    }

    private List<InfoItem> buildChildren(ToggleOptionPresenter item) {
        List<InfoItem> result;
        if (item instanceof OptionalItemInfo) {
            result = buildItems(((OptionalItemInfo) item).getOption());
        } else if (item instanceof InstantBookingPresenter) {
            result = buildSubItems();
        } else {
            // Other toggle row types get no children.
            result = Collections.emptyList();
        }
        return result;
    }

    private List<InfoItem> buildItems(TripOption option) {
        // option为null时建立顶层信息项，否则建立该选项的子项。
        List<InfoItem> result = new ArrayList<InfoItem>();

        boolean isTop = (option == null);
        Trip trip;
        if (isTop) {
            trip = source;
        } else {
            trip = option;
        }
        // The currency and taximeter mode always come from the section's candidate, even for an
        // option's children.
        Currency pricing = source.currency;
        TaximeterMode mode = source.mode;
        switch (mode) {
            case TIME_HOURLY:
                // In hourly mode the duration row appears only for a positive duration fee, the
                // future-booking row always, and the hourly price range only for a positive hourly
                // fee.
                if (trip.durationFee > 0) {
                    result.add(
                            new DurationInfo(trip, pricing, presenter.host));
                }
                result.add(
                        new FutureBookingPresenter(trip, pricing, presenter.host));
                if (trip.hourlyFee > 0) {
                    result.add(
                            new PriceRangeHourlyPresenter(
                                    trip, pricing, presenter.host, presenter.exchangeRates));
                }
                break;
            default:
                result.add(
                        new DurationInfo(trip,pricing,presenter.host));
                // Any non-zero mileage fee, including a negative one, adds the mileage row.
                if (trip.mileageFee != 0) {
                    result.add(
                            new MileageSummaryInfo(trip,pricing,presenter.host));
                }
                result.add(
                        new TimeSummaryInfo(trip,pricing,presenter.host));
                switch (source.mode) {
                    case TIME_AND_MILEAGE:
                    case TIME_OR_MILEAGE:
                        result.add(
                                new CombinedTimeMileageInfo(source.mode,trip,pricing,presenter.host,presenter.exchangeRates));
                        break;
                    default:
                        // Other modes still get the duration and time rows; only the combined rate
                        // row is skipped, and an error is logged.
                        presenter.logger.error("Unhandled TaximeterMode. mode = "+source.mode);
                        break;
                }
        }

        // 以下不受计价模式影响
        if (isTop) {
            // 各选项独立加入
            List<TripOption> options = CollectionUtils.nonNullList(source.options);
            // Each trip option becomes its own toggle row after the rate rows.
            for (TripOption item:options) {
                result.add(
                        new OptionalItemInfo(item,presenter.host));
            }
            if (source.instantBookingAvailable) {
                result.add(
                        new InstantBookingPresenter(presenter.host));
            }
        } else {
            // Children are marked as sub-rows so getViewType reports SUB_INFO for them.
            for (InfoItem item:result) {
                item.setSubInfo(true);
            }
        }
        return result;
    }

    private List<InfoItem> buildSubItems() {
        // 载入完成时逐项加入载入内容，无内容则加入汇总项；
        // 未完成时加入占位项。
        List<InfoItem> result = new ArrayList<InfoItem>();
        // Requires pendingLoad to be set; toggleItem starts the load before the first
        // insertChildren call on the instant-booking row.
        if (pendingLoad.isDone()) {
            // A non-null but empty list yields no child rows; the summary row appears only when
            // loadedItems is null.
            if (loadedItems != null) {
                for (Driver driver:loadedItems) {
                    result.add(
                            new DriverInfoItem(driver,presenter.host));
                }
            } else {
                result.add(
                        new SummaryInfo(presenter.host));
            }
        } else {
            result.add(
                    new PlaceholderInfoItem());
        }
        return result;
    }

    private InfoItem getItem(int index) {
        return items.get(index);
    }

    private int indexOf(InfoItem item) {
        // Uses List.indexOf, so it returns the first equal row, or -1 if the row is absent.
        return items.indexOf(item);
    }
}
