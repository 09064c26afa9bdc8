/*
 * Two stateless rules for a tariff group: its starting expansion, taken from its size, and its
 * header, built from a candidate's vehicle type and service filter.
 */
package unnamed;

import java.util.List;

/**
 * How the fares page shows the groups of tariffs.
 */
public final class GroupUtils {

    private GroupUtils() {
    }

    /**
     * A group of one tariff starts expanded; a larger group starts collapsed.
     */
    public static boolean isDefaultExpanded(List<DriverCandidate> group) {
        // An empty group counts as collapsed.
        return group.size() == 1;
    }

    /**
     * The name of the tariff's service class, and its sub-name: "per hour" for an hourly class.
     * A collapsed group names its class only.
     */
    public static GroupResult buildHeader(DriverCandidate candidate, boolean expanded, AppMessages texts) {
        // Both conditions are needed; any other filter gets a null sub-name even when expanded.
        String subName = expanded && candidate.serviceFilter == ServiceFilter.HOURLY ? texts.perHour() : null;
        return new GroupResult(VehicleClassFormatter.getName(candidate.vehicleType, texts), subName);
    }
}
