/*
 * Holds one DispatchController and refreshes it each time a booking flow starts. create returns it
 * as a BookingFlowListener and hides the constructor.
 */
package unnamed;

/**
 * Lets BookingFlow trigger dispatchController.refresh() through the BookingFlowListener interface.
 */
final class DispatchRefreshCallback implements BookingFlowListener {
    private final DispatchController dispatchController;

    private DispatchRefreshCallback(DispatchController dispatchController) {
        this.dispatchController = dispatchController;
    }

    public static BookingFlowListener create(DispatchController dispatchController) {
        return new DispatchRefreshCallback(dispatchController);
    }

    @Override
    public void onFlowStarted() {
        dispatchController.refresh();
    }
}
