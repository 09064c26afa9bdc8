/*
 * Renders the assigned driver of one order onto a BookingSummaryView, again on each order the
 * SummarySource emits and whenever a view is set. The view is hidden while the order has no
 * driver.
 */
package unnamed;

/**
 * The summary of a running order: its driver, once there is one. The view shows the order's route
 * as the title when asked, the driver's name, and with details the car and the driver's phone.
 */
public class OrderSummaryPresenter {

    private final boolean showTitle;
    private final boolean showDetail;
    private Order order;
    private BookingSummaryView view;

    public OrderSummaryPresenter(Order order, SummarySource source, boolean showTitle, boolean showDetail) {
        this.order = order;
        this.showTitle = showTitle;
        this.showDetail = showDetail;
        // Each emitted order replaces the held one, so the summary follows whichever order the
        // source sends.
        source.getOrders().subscribe(changed -> {
            this.order = changed;
            render();
        });
    }

    /**
     * Shows the summary on the view from now on; null leaves it.
     */
    public void setView(BookingSummaryView view) {
        this.view = view;
        render();
    }

    private void render() {
        if (view == null) {
            return;
        }
        AssignedDriver driver = order.getAssignedDriver();
        view.setVisible(driver != null);
        if (driver != null) {
            // The flags given at construction decide whether the title, car and phone are shown or
            // set to null.
            view.setFirstLine(showTitle ? order.describe(false, true).getTitle() : null);
            view.setSecondLine(driver.getName());
            view.setThirdLine(showDetail ? driver.getCarInfo() : null);
            view.setFourthLine(showDetail ? driver.getPhone() : null);
        }
    }
}
