package unnamed;

/**
 * How a stop of the ride came to be where it is.
 */
public enum ItemPrediction {
    /** Taken from the own position, before the user chose a point. */
    PREDICTED,
    /** Chosen by the user: on the map, from a search or from the saved places. */
    CHOSEN
}
