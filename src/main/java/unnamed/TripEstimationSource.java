package unnamed;

/**
 * Each implementation builds its stream once and returns the same one.
 */
interface TripEstimationSource {
    EventStream<Estimations> getEstimations();
}
