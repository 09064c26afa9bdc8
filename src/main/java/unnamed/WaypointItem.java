/*
 * Holds a ride stop's point, its optional address and a prediction, and turns the point and
 * address into an AddressItem through the formatter.
 */
package unnamed;

/**
 * A stop of the ride: a point, with its address once it is known.
 */
public class WaypointItem implements ItemSource {

    public final MapPoint point;
    public final AddressInfo address;
    public final ItemPrediction prediction;

    public WaypointItem(MapPoint point, AddressInfo address, ItemPrediction prediction) {
        this.point = point;
        this.address = address;
        this.prediction = prediction;
    }

    /**
     * A stop without an address shows as not found and offers nothing to do with it. With
     * fetchOnly the row shows the address as it was fetched; else an address found away from the
     * stop's point also shows the distance.
     */
    @Override
    public AddressItem toAddressItem(AddressFormatter formatter, boolean fetchOnly) {
        if (address == null) {
            return formatter.fill(new AddressItem(), PointType.MAP_POINT, null, null, null, true, false, CompletionState.Incomplete);
        }
        // The distance is 0 when fetchOnly is set or when the address has no location.
        float distance = fetchOnly || address.location == null ? 0 : (float) GeoUtils.distance(point, address.location);
        // A distance below 50 is passed as 0, so a nearby address shows no distance: 30 gives 0,
        // while 120 gives 120.
        return formatter.fill(new AddressItem(), PointType.ADDRESS_POINT, address, address.name,
                GeoUtils.describe(address, distance >= 50 ? distance : 0), false, true, CompletionState.Complete);
    }
}
