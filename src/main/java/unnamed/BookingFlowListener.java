/*
 * A one-method callback for the booking flow starting over.
 */
package unnamed;

/**
 * Hears the booking flow start over.
 */
public interface BookingFlowListener {

    void onFlowStarted();
}
