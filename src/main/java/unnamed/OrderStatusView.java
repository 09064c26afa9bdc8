/*
 * Declares the setters a presenter calls to fill the live order's screen. It inherits dialog and
 * map hosting, and exposes its booking summary view and the prompt for turning notifications on.
 */
package unnamed;

/**
 * The live order's screen: its status, the time to the driver's arrival or since, the driver
 * (the summary), the drivers being asked while searching, the tip, cancel and trip details.
 */
public interface OrderStatusView extends OrderPageView, MapHost {

    BookingSummaryView getSummaryView();

    /**
     * Whether the passenger gets the app's notifications.
     */
    boolean isPushEnabled();

    /**
     * The dialog that asks to turn notifications on; refresh opens the settings for them.
     */
    ToggleableItem getPushNotificationsDialog();

    /**
     * The tip label; null hides it.
     */
    void setTips(String tips);

    void setOrderStatus(String status);

    void setTimeText(String time);

    void setCancelButtonVisible(boolean visible);

    void setTripDetailsButtonVisible(boolean visible);

    /**
     * Shows or hides the loading indicator for drivers being asked while the order searches.
     */
    void setDriversLoadingVisible(boolean visible);
}
