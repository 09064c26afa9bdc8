/*
 * Creates the confirmation dialog's two buttons once and tells them apart by identity on a click.
 * Only the cancel button of that dialog marks the order cancelled by the client and requests the
 * status change; the request's result is tracked and handed to an OrderStatusCallback. show fills
 * the view from the current order both when the view is bound and on each order update.
 */
package unnamed;

/**
 * A booked order, opened from the history. The passenger may cancel the booking once asked to
 * confirm; the page closes when the server has cancelled it.
 */
public class FutureOrderPage extends OrderPagePresenter {

    /**
     * Kept as fields so the click handler can match them with ==; a button built anew would not
     * match.
     */
    private final DialogButton cancelButton;
    private final DialogButton keepButton;

    public FutureOrderPage(PresenterContext<?, ?> context, Order order) {
        super(context, order);
        AppMessages messages = getMessages();
        cancelButton = new DialogButton(messages.cancelYes(), ButtonStyle.PRIMARY);
        keepButton = new DialogButton(messages.doNotCancel(), ButtonStyle.SECONDARY);
    }

    public void onCancelBookingClicked() {
        logEvent(true, "cancelBookingClicked");
        showDialog("confirmCancellationDialog", DialogType.ALERT, null, getOrderMessages().confirmCancelOrder(),
                ListFactory.of(cancelButton, keepButton), keepButton);
    }

    @Override
    protected void onDialogButtonClick(String tag, DialogButton button, DialogModel dialog) {
        super.onDialogButtonClick(tag, button, dialog);
        if ("confirmCancellationDialog".equals(tag) && button == cancelButton) {
            // Runs before the request is sent, whatever the request's outcome.
            getOrder().markCancelledByClient();
            Maybe<BooleanResult> request = changeStatus(OrderStatus.CANCELLED_DECIDED_NOT_TO_GO);
            trackRequest(request);
            request.addListener(new OrderStatusCallback(this));
        }
    }

    @Override
    protected void bindView(OrderPageView view) {
        super.bindView(view);
        show((FutureOrderView) view);
    }

    @Override
    public void onOrderUpdated(Order order) {
        // The view may be unbound; the update still reaches the superclass.
        if (getView() != null) {
            show((FutureOrderView) getView());
        }
        super.onOrderUpdated(order);
    }

    private void show(FutureOrderView view) {
        Order order = getOrder();
        AssignedDriver driver = order.getAssignedDriver();
        view.setPickupTime(order.getPickupTime());
        view.setPickup(order.getPickupDescription());
        view.setDropoff(order.getDestinationDescription());
        view.setDriverInfo(driver != null ? driver.getName() : null);
        // Without request params the class is null; otherwise the enum constant's name is shown
        // unformatted.
        view.setVehicleClass(order.getRequestParams() != null ? order.getRequestParams().vehicleType.name() : null);
        view.setCost(getPriceFormatter().format(order.getPrice()));
        // ASSIGNED counts here whether or not isUpcoming covers it.
        view.setCancelVisible(OrderStatuses.isUpcoming(order.getStatus()) || order.getStatus() == OrderStatus.ASSIGNED);
    }
}
