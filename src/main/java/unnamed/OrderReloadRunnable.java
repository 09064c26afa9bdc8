/*
 * When run, asks the owner presenter to refresh its status UI.
 */
package unnamed;

class OrderReloadRunnable implements Runnable {
    final OrderStatusPresenter owner;
    boolean scheduled;

    OrderReloadRunnable(OrderStatusPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshStatusUi();
    }
}
