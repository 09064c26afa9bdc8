/*
 * Two flags that switch parts of the confirm screen's trip-info line on or off.
 */
package unnamed;

/**
 * What the confirm screen's trip-info line may show: when the nearest driver gets to the pickup,
 * and the price estimate.
 */
public class TripInfoSettings {

    /**
     * When false, the pickup ETA is left out of the line.
     */
    public final boolean showPickupEta;
    public final boolean showPriceEstimate;

    public TripInfoSettings(boolean showPickupEta, boolean showPriceEstimate) {
        this.showPickupEta = showPickupEta;
        this.showPriceEstimate = showPriceEstimate;
    }
}
