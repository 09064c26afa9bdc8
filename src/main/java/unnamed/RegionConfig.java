package unnamed;

/**
 * How the pickup works in a region: searches for places keep to the region's area.
 */
public class RegionConfig {

    public final RegionCode region;

    public RegionConfig(RegionCode region) {
        this.region = region;
    }

    /**
     * @return the id of the area searches keep to
     */
    public String getAreaId() {
        return region.value;
    }
}
