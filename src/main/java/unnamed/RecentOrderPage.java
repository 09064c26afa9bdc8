/*
 * Extends the order page for an order from the history: bindView fills the recent-order view with
 * outcome, price, route and driver, and removal runs a confirm dialog, then a server request, then
 * closes the page. Dialog buttons are matched by identity against the two fields made in the
 * constructor, and the removable flag is what a caller reads after the page closes.
 */
package unnamed;

/**
 * A past order, opened from the history. The passenger may remove it from the history once asked
 * to confirm; the page then closes as removable, so the history drops it.
 */
public class RecentOrderPage extends OrderPagePresenter {

    private final DialogButton removeButton;
    private final DialogButton keepButton;
    private boolean removable;

    public RecentOrderPage(PresenterContext<?, ?> context, Order order) {
        super(context, order);
        AppMessages messages = getMessages();
        // The buttons are made once and kept, so the click handler can compare them by reference.
        removeButton = new DialogButton(messages.yes(), ButtonStyle.PRIMARY);
        keepButton = new DialogButton(messages.no(), ButtonStyle.SECONDARY);
    }

    /**
     * Whether the order was removed from the history.
     */
    public boolean isRemovable() {
        return removable;
    }

    public void onRemoveClicked() {
        logEvent(true, "removeClicked");
        showDialog("deleteOrderDialog", DialogType.ALERT, null, getMessages().deleteOrderFromHistory(),
                ListFactory.of(removeButton, keepButton), keepButton);
    }

    @Override
    protected void onDialogButtonClick(String tag, DialogButton button, DialogModel dialog) {
        // super runs first for every dialog; only the delete dialog's remove button goes on to the
        // request.
        super.onDialogButtonClick(tag, button, dialog);
        if ("deleteOrderDialog".equals(tag) && button == removeButton) {
            Maybe<BooleanResult> request = getModel().getOrderStore().removeFromHistory(getOrder());
            trackRequest(request);
            request.addListener(result -> {
                // Removal counts only when the call succeeded and the server answered true; a
                // false answer gets the same error dialog as a failure, and a cancelled request
                // shows nothing.
                if (result.isSuccess() && result.getResult().value) {
                    removable = true;
                    closePage();
                } else if (!result.isCancelled()) {
                    showMessageDialog("deleteOrderFailedDialog", null, getMessages().somethingWentWrong());
                }
            });
        }
    }

    @Override
    protected void bindView(OrderPageView view) {
        super.bindView(view);
        // The cast expects a RecentOrderView; any other OrderPageView throws ClassCastException
        // here.
        RecentOrderView recent = (RecentOrderView) view;
        Order order = getOrder();
        AssignedDriver driver = order.getAssignedDriver();
        recent.setSucceeded(OrderStatuses.isCompleted(order.getStatus()));
        recent.setTotalCost(getPriceFormatter().format(order.getPrice()));
        recent.setDistanceAndDuration(order.getDistance(), order.getDuration());
        recent.setPickup(order.getPickupDescription());
        recent.setDropoff(order.getDestinationDescription());
        // Driver and vehicle class become null when the order has no driver or no request params.
        recent.setDriverInfo(driver != null ? driver.getName() : null);
        recent.setVehicleClass(order.getRequestParams() != null ? order.getRequestParams().vehicleType.name() : null);
    }
}
