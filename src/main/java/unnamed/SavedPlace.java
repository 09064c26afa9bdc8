/*
 * A plain data holder; the one-argument constructor sets only info and leaves costBreakdown and
 * clientId null.
 */
package unnamed;

/**
 * A place the passenger saved, with the cost of the last ride to it and the client it was saved
 * from.
 */
public class SavedPlace {

    public AddressInfo info;
    public CostBreakdown costBreakdown;
    public String clientId;

    public SavedPlace() {
    }

    public SavedPlace(AddressInfo info) {
        this.info = info;
    }
}
