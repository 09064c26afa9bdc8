package unnamed;

/**
 * One waypoint of the booking: its place (the point and, once looked up, the address) and whether
 * its address is being looked up.
 */
public class DriverItem implements ItemSource {

    private final AddressInfo place;
    private final boolean resolving;
    private final PointType type;

    /**
     * @param place     the point with its address, if known
     * @param resolving true while the address is being looked up
     */
    public DriverItem(AddressInfo place, PointType type, boolean resolving) {
        this.place = place;
        this.type = type;
        this.resolving = resolving;
    }

    public AddressInfo getPlace() {
        return place;
    }

    public MapPoint getLocation() {
        return place.location;
    }

    /**
     * Whether the waypoint has an address to show, not only its point.
     */
    public boolean hasAddress() {
        return place.name != null || place.address != null;
    }

    public boolean isResolving() {
        return resolving;
    }

    @Override
    public AddressItem toAddressItem(AddressFormatter formatter, boolean fetchOnly) {
        return formatter.fill(new AddressItem(), type, place, null, null, fetchOnly, true, CompletionState.Complete);
    }
}
