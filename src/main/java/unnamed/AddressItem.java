/*
 * A mutable row model: init overwrites all six fields at once, and copyFrom goes through init so
 * one item can take on another's contents. The title, subtitle and read-only flag are read through
 * getters.
 */
package unnamed;

/**
 * A row of an address list: its kind, title and subtitle, the address it stands for once known,
 * and the text put into the search box when it is picked.
 */
public class AddressItem {

    private PointType type;
    private String title;
    private String subtitle;
    private AddressInfo address;
    private boolean readOnly;
    private String searchText;

    /**
     * Every field stays unset until init is called.
     */
    public AddressItem() {
    }

    /**
     * @param readOnly whether the row offers no action of its own, such as saving it
     */
    public void init(PointType type, String title, String subtitle, AddressInfo address, boolean readOnly, String searchText) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.address = address;
        this.readOnly = readOnly;
        this.searchText = searchText;
    }

    public void copyFrom(AddressItem other) {
        // References are copied as they are, so both items then point at the same AddressInfo.
        init(other.type, other.title, other.subtitle, other.address, other.readOnly, other.searchText);
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isReadOnly() {
        return readOnly;
    }
}
