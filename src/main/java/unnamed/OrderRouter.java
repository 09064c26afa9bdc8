/*
 * Each method opens one order screen with the given transition and binds it to the page registered
 * under pageId.
 */
package unnamed;

/**
 * Opens the screens of the order pages, each bound to the page registered under pageId.
 */
public interface OrderRouter {

    /**
     * The passenger's orders: bookings to come and recent orders.
     */
    void showOrderListPage(int pageId, Transition transition);

    /**
     * The live order: its status, driver and map.
     */
    void showOrderPage(int pageId, Transition transition);

    void openRecentPage(int pageId, Transition transition);

    void openFuturePage(int pageId, Transition transition);

    void showTripDetailsPage(int pageId, Transition transition);

    void showTipsPage(int pageId, Transition transition);
}
