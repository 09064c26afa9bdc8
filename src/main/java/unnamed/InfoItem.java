/*
 * Base class for the rows of an info section. It keeps the trip, currency and host that a row was
 * built with, plus its checked, bold, optional-flag and sub-row state, and bindTo pushes all of it
 * to an InfoItemView. Subclasses supply only the title and subtitle, and optionally a detail.
 */
package unnamed;

/**
 * 辅助信息项。
 */
abstract class InfoItem {
    protected final InfoHost context;
    protected final Currency pricing;
    protected final Trip trip;

    private boolean checked;
    private boolean bold;
    /**
     * A Boolean, so null is a third state; it is passed to the view unchanged.
     */
    private Boolean optionalFlag;
    private boolean subInfo;

    public InfoItem(Trip trip, Currency pricing, InfoHost host) {
        this.context = host;
        this.pricing = pricing;
        this.trip = trip;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean b) {
        this.checked = b;
    }

    public void setBold(boolean b) {
        this.bold = b;
    }

    public void setOptionalFlag(Boolean optionalFlag) {
        this.optionalFlag = optionalFlag;
    }

    public boolean isSubInfo() {
        return subInfo;
    }

    public void setSubInfo(boolean subInfo) {
        this.subInfo = subInfo;
    }

    public final void bindTo(InfoItemView view) {
        view.setTitle(getTitle());
        view.setDetail(getDetail());
        view.setSubtitle(getSubtitle());
        view.setOptionalFlag(optionalFlag);
        view.setBold(bold);
        view.setChecked(checked);
    }

    protected String getDetail() {
        return null;
    }

    /**
     * Both helpers read from the host, so they require a non-null host.
     */
    protected BookingStrings getBookingStrings() {
        return context.getBookingStrings();
    }

    protected PriceFormatter getPriceFormatter() {
        return context.getPriceFormatter();
    }

    protected abstract String getTitle();

    protected abstract String getSubtitle();
}
