/*
 * Callbacks the live order's screen makes when its trip-details, tips or cancel button is pressed.
 */
package unnamed;

/**
 * What the live order's screen asks of its page.
 */
public interface OrderStatusActions {

    void onTripDetailsClicked();

    void onTipsClicked();

    void onCancelClicked();
}
