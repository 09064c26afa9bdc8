package unnamed;

/**
 * Lets BookingFlow trigger dispatchController.refresh() through the RefreshListener interface.
 */
final class DispatchRefreshCallback implements RefreshListener {
    private final DispatchController dispatchController;

    private DispatchRefreshCallback(DispatchController dispatchController) {
        this.dispatchController = dispatchController;
    }

    public static RefreshListener create(DispatchController dispatchController) {
        return new DispatchRefreshCallback(dispatchController);
    }

    @Override
    public void onRefresh() {
        dispatchController.refresh();
    }
}
