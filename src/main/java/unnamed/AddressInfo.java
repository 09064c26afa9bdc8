/*
 * A plain holder of a place's id, texts, location and area id, whose public fields are set by
 * either constructor or directly.
 */
package unnamed;

/**
 * A place with its address: what a search, the geocoder or the saved places give.
 */
public class AddressInfo {

    /** The place's id at the place service. */
    public String id;
    /** A short name: the place's own, or its street and number. */
    public String name;
    /** The address line, without the name. */
    public String address;
    public MapPoint location;
    /** The id of the area the place lies in; searches near a chosen place are kept to it. */
    public String areaId;

    /**
     * Leaves every field null, for callers that set the fields one at a time.
     */
    public AddressInfo() {
    }

    public AddressInfo(String id, String name, String address, MapPoint location, String areaId) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.location = location;
        this.areaId = areaId;
    }
}
