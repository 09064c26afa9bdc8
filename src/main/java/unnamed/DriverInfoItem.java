/*
 * Shows one loaded driver as an indented sub-row, with the driver's name as the title and the
 * driver's price, formatted by the host's price formatter, as the subtitle.
 */
package unnamed;

/**
 * 司机信息项。属于展开后的下层Item。
 */
class DriverInfoItem extends InfoItem {

    private final Driver driver;

    public DriverInfoItem(Driver driver, InfoHost host) {
        super(null, null, host);
        setSubInfo(true);
        this.driver = driver;
    }

    @Override
    protected String getTitle() {
        return driver.name;
    }

    @Override
    protected String getSubtitle() {
        return getPriceFormatter().format(driver.price);
    }
}
