package unnamed;

class FlagToggleRunnable implements Runnable {
    final OrderStatusPresenter owner;
    boolean changed;

    FlagToggleRunnable(OrderStatusPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A push stays pending only when the dialog was not shown.
        boolean shown = owner.showPushDialog();
        owner.pushPending = !shown;
    }
}
