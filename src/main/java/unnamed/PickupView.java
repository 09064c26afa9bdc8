/*
 * The main screen hands out its parts as sub-views, so a presenter can drive the search panel,
 * address row, place list, map and location dialog separately, while the toggles here switch the
 * pickup button and the screen's notices.
 */
package unnamed;

/**
 * The main screen, where the pickup is set on the map.
 */
public interface PickupView extends BaseView {

    /**
     * The panel at the top, which shows the pickup's address and searches for addresses.
     */
    SearchPanelView getSearchPanel();

    /**
     * The row of the pickup's address, with its button to save it.
     */
    ListItemView getListItemView();

    /**
     * The list of places the search panel shows, and the user's picks in it.
     */
    AddressListView getAddressList();

    TaxiMapView getMapView();

    /**
     * The dialog that asks the user to turn location services on.
     */
    LocationServicesView getLocationServicesView();

    void setPickupButtonVisible(boolean visible);

    void setNoServiceVisible(boolean visible);

    /**
     * This toggles a notice on the screen itself; getOnlyThirdPartyServiceDialog instead gives a
     * separate dialog.
     */
    void setThirdPartyOnlyVisible(boolean visible);

    /**
     * @param badge the number of the passenger's orders in progress, or null for none
     */
    void setNotificationBadge(String badge);

    /**
     * A new dialog telling that only a partner's service runs at the pickup.
     */
    ThirdPartyServiceDialog getOnlyThirdPartyServiceDialog();
}
