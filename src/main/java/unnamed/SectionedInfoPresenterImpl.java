/*
 * Presenter of a sectioned info page with one section per driver candidate. The constructor groups
 * candidates by group id and type to choose a shared default expansion state, then builds the
 * sections in input order. View queries and clicks are routed by section index to the matching
 * InfoSection. The sections report their row changes back through insertRange, updateItems and
 * deleteRange, which reach the view only while one is attached. Closing cancels every pending load
 * first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 分段式信息页面表示器实现。
 */
public class SectionedInfoPresenterImpl
        extends BasePresenter<SectionedInfoView>
        implements SectionedInfoPresenter {
    /**
     * Package-visible so sections can pass the exchange rates, settings and host to the rows and
     * loads they create.
     */
    final ExchangeInfo exchangeRates;
    final Settings settings;
    final InfoHost host;

    private final ArrayList<InfoSection> sections;

    /**
     * 构造函数。
     *
     * @param presenterHost 控制器和视图。
     * @param candidates 司机列表。
     * @param exchangeRates 汇率。
     * @param settings 当前配置。
     */
    public SectionedInfoPresenterImpl(PresenterContext<?, ?> presenterHost, List<DriverCandidate> candidates, ExchangeInfo exchangeRates, Settings settings) {
        super(presenterHost);
        this.exchangeRates = exchangeRates;
        this.settings = settings;
        // The controller must be a BookingController, or this cast throws.
        host = ((BookingController) getModel()).getInfoHost();

        // 按分组键对候选项进行归类
        Map<GroupKey,List<DriverCandidate>> sectionMap = new HashMap<GroupKey, List<DriverCandidate>>();
        for (DriverCandidate item : candidates) {
            // Candidates with equal GroupKeys share one list, so GroupKey equality decides the
            // grouping.
            GroupKey key = new GroupKey(item.groupId,item.groupType);
            List<DriverCandidate> sectionItems = sectionMap.get(key);
            if (sectionItems == null) {
                sectionItems = new LinkedList<DriverCandidate>();
                sectionMap.put(key,sectionItems);
            }
            sectionItems.add(item);
        }

        // 同一分组下的分区段使用相同的状态。
        Collection<List<DriverCandidate>> candidatesCollection = sectionMap.values();
        Map<String,Boolean> expandStates = new HashMap<String, Boolean>();
        for (List<DriverCandidate> group:candidatesCollection) {
            // One default is computed per group and stored under each candidate's id; a candidate
            // id that appears in two groups keeps whichever value was written last.
            boolean defaultExpanded = GroupUtils.isDefaultExpanded(group);
            for (DriverCandidate item:group) {
                expandStates.put(item.id,
                        defaultExpanded
                );
            }
        }

        // 加载分区段
        this.sections = new ArrayList<InfoSection>(candidatesCollection.size());
        int index = 0;
        int size = candidates.size();
        // The section index equals the candidate's position in the input list, which is also the
        // section number used in ItemPosition and ItemRange.
        for (;index<size;index++) {
            DriverCandidate candidate = candidates.get(index);
            sections.add(
                    new InfoSection(this,candidate,index,expandStates.get(candidate.id)));
        }
    }

    @Override
    public int getSectionCount() {
        logEvent("getSectionCount");
        return sections.size();
    }

    @Override
    public int getSectionSize(int i) {
        logEvent("getSectionSize", i);
        return sections.get(i).getItemCount();
    }

    @Override
    public InfoViewType getViewType(ItemPosition position) {
        logEvent("getViewType", position);
        return sections.get(position.section).getViewType(position.row);
    }

    @Override
    public void initHeaderView(int i, InfoHeaderView infoHeaderView) {
        logEvent("initHeaderView", i, infoHeaderView);
        sections.get(i).bindHeader(infoHeaderView);
    }

    @Override
    public void initInfoView(ItemPosition position, InfoItemView infoItemView) {
        logEvent("initInfoView", position, infoItemView);
        sections.get(position.section).bindInfo(position.row, infoItemView);
    }

    @Override
    public void onInfoViewClicked(ItemPosition position) {
        logEvent(true,"infoViewClicked", position);
        sections.get(position.section).toggleItem(position.row);
    }

    @Override
    public void onCloseClicked() {
        logEvent(true, "closeClicked");

        // 取消进行中的载入任务
        for (InfoSection section:sections) {
            // Every section's pending load, if any, is cancelled before close is called.
            section.cancelLoad();
        }

        close();
    }

    @Override
    public Transition getTransition() {
        return Transition.TO_BOTTOM;
    }

    void insertRange(ItemRange range) {
        // Without an attached view the change is neither logged nor sent; the section's items are
        // already updated either way.
        if (getView() != null) {
            logViewCall("insertRange",range);
            getView().insertRange(range);
        }
    }

    void updateItems(int section, int... indices) {
        if (getView() != null) {
            // Each index becomes an ItemPosition in the given section; InfoSection passes a single
            // index.
            List<ItemPosition> positions = new ArrayList<ItemPosition>(indices.length);
            for (int index:indices) {
                positions.add(new ItemPosition(section, index));
            }
            logViewCall("updateItems", positions);
            getView().updateItems(positions);
        }
    }

    void deleteRange(ItemRange range) {
        if (getView() != null) {
            logViewCall("deleteRange", range);
            getView().deleteRange(range);
        }
    }
}
