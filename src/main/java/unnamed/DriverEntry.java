package unnamed;

/**
 * A driver shown on the order's map.
 */
public class DriverEntry {

    private final CardId id;
    private final GeoFix location;

    public DriverEntry(CardId id, GeoFix location) {
        this.id = id;
        this.location = location;
    }

    public CardId getId() {
        return id;
    }

    public GeoFix getLocation() {
        return location;
    }
}
