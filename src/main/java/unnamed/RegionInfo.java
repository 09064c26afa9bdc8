/*
 * Plain holder of a region and the facts sent with it; nothing here checks the time zone id.
 */
package unnamed;

/**
 * What the server tells of a region: which one it is, its time zone, and whether only a partner
 * service runs there.
 */
public class RegionInfo {

    public Region region;
    /** The region's time zone id, such as "Europe/Berlin". */
    public String timeZone;
    /** Whether the region is served by a partner only. */
    public boolean thirdPartyOnly;
}
