/*
 * Contract of the dropoff page that DropoffLocationPresenter drives: the address field with its
 * results, the confirm button, the toolbar icon and the map once it is ready.
 */
package unnamed;

/**
 * The dropoff page: a map with a pin at its middle, the address field with the places found, and
 * the confirm button.
 */
public interface DropoffAddressView extends BaseView {

    /**
     * The address field, which is also the list of places found (an AddressListView).
     */
    SearchPanelView getAddressView();

    /**
     * The presenter passes true only once the booking holds a dropoff.
     */
    void setConfirmVisible(boolean visible);

    /**
     * Shows a close icon in the toolbar in place of the back arrow.
     */
    void setCloseIconVisible(boolean visible);

    /**
     * Lets the callback use the map once it is ready.
     */
    void setMapCallback(Consumer<TaxiMapView> callback);
}
