/*
 * A Runnable that asks its OrderStatusPresenter to show the enable-push dialog and records the
 * outcome in the presenter's pushPending field.
 */
package unnamed;

class PushDialogRunnable implements Runnable {
    final OrderStatusPresenter owner;
    boolean scheduled;

    PushDialogRunnable(OrderStatusPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A push stays pending only when the dialog was not shown.
        boolean shown = owner.showEnablePushDialog();
        owner.pushPending = !shown;
    }
}
