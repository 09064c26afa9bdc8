/*
 * Pairs a region info, which may be null, with a resolved flag; the two are set independently, so
 * info can be present while resolved is false.
 */
package unnamed;

/**
 * The region of the pickup point: info is null outside every known region; the region is
 * resolved when the service is offered at the point.
 */
public class RegionInfoContainer {

    public final RegionInfo info;
    private final boolean resolved;

    public RegionInfoContainer(RegionInfo info, boolean resolved) {
        this.info = info;
        this.resolved = resolved;
    }

    public boolean isResolved() {
        return resolved;
    }

    @Override
    public String toString() {
        // Prints only the region code, or null without info; when info is set, its region must not
        // be null or this throws.
        return "RegionInfoContainer{" + (info != null ? info.region.code : null) + ", resolved=" + resolved + "}";
    }
}
