package unnamed;

/**
 * A stop of the ride: a point, with its address once it is known.
 */
public class DriverItem implements ItemSource {

    public final MapPoint point;
    public final AddressInfo address;
    public final ItemPrediction prediction;

    public DriverItem(MapPoint point, AddressInfo address, ItemPrediction prediction) {
        this.point = point;
        this.address = address;
        this.prediction = prediction;
    }

    /**
     * A stop without an address shows as not found; one whose address lies away from its point
     * shows the distance.
     */
    @Override
    public AddressItem toAddressItem(AddressFormatter formatter, boolean fetchOnly) {
        if (address == null) {
            return formatter.fill(new AddressItem(), PointType.MAP_POINT, null, null, null, true, false, CompletionState.Incomplete);
        }
        float distance = address.location != null ? (float) GeoUtils.distance(point, address.location) : 0;
        return formatter.fill(new AddressItem(), PointType.ADDRESS_POINT, address, address.name,
                GeoUtils.describe(address, distance >= 50 ? distance : 0), fetchOnly, true, CompletionState.Complete);
    }
}
