package unnamed;

/**
 * 加载中信息项。用于载入阶段的占位。
 */
class PlaceholderInfoItem extends InfoItem {

    /**
     * The host is null, so this item must never call getBookingStrings or getPriceFormatter. Its
     * title and subtitle stay null.
     */
    public PlaceholderInfoItem() {
        super(null, null, null);
        setSubInfo(true);
        setBold(true);
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected String getSubtitle() {
        return null;
    }
}
