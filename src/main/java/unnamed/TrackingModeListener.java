package unnamed;

/**
 * Implemented by the processor-driven fragments; the map's tracking of the own position reports
 * its changes to them.
 */
public interface TrackingModeListener {
}
