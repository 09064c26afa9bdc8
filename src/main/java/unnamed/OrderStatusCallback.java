/*
 * Handles the result of an order status change. A true result focuses the pickup location and
 * re-applies the layout, a false one shows a failure dialog if a view is attached, and a failed
 * call does nothing.
 */
package unnamed;

class OrderStatusCallback implements MaybeConsumer<BooleanResult> {
    final OrderPagePresenter owner;

    OrderStatusCallback(OrderPagePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Maybe<BooleanResult> maybe) {
        if(maybe.isSuccess()) {
            BooleanResult booleanResult = maybe.getResult();
            if(!booleanResult.value) {
                if(owner.getView() != null) {
                    owner.showMessageDialog("orderStatusUpdateFailedDialog", null, owner.getOrderMessages().cannotChangeOrderStatus());
                }
            }
            else {
                owner.focus = FocusTarget.PICKUP_LOCATION;
                owner.applyLayout();
            }
        }
    }
}
