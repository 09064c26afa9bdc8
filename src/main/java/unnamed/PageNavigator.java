/*
 * Opening calls for the booking flow's screens. Each takes the index of the registered presenter
 * the screen binds to, and the transition the screen comes in with.
 */
package unnamed;

/**
 * Opens the pages of the booking flow, each bound to the presenter registered under index.
 */
public interface PageNavigator {

    void showSelectVehicleClassPage(int index, Transition transition);

    void showPickupTimePage(int index, Transition transition);

    void showAddPaymentMethodPage(int index, Transition transition);

    void showDropoffLocationPage(int index, Transition transition);

    void showConfirmBookingPage(int index, Transition transition);
}
