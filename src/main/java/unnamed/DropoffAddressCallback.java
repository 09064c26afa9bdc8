/*
 * Joins the page's view-presenter contract with the address list's listener, and adds the page's
 * two button events.
 */
package unnamed;

/**
 * What the dropoff page tells its presenter: the typing and picks of the address field, and its
 * buttons.
 */
public interface DropoffAddressCallback extends ViewPresenter<DropoffAddressView>, AddressListView.Listener {

    void onConfirmClicked();

    void onBackClicked();
}
