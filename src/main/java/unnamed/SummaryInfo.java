/*
 * Title-only sub-row that InfoSection adds under the instant-booking row when the load finished
 * without a driver list.
 */
package unnamed;

/**
 * 汇总信息项，在载入结果为空时作为子项显示。
 */
class SummaryInfo extends InfoItem {

    public SummaryInfo(InfoHost host) {
        super(null, null, host);
        setSubInfo(true);
    }

    @Override
    protected String getTitle() {
        return getBookingStrings().getSummaryTitle();
    }

    @Override
    protected String getSubtitle() {
        return null;
    }
}
