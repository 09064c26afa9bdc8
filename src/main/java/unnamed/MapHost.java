package unnamed;

/**
 * A screen that holds a map.
 */
public interface MapHost {

    /**
     * The map, or null while it is not ready.
     */
    TaxiMapView getMapView();
}
