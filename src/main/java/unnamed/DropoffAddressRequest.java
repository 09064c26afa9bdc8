/*
 * Page factory for the dropoff page, opened from the confirm page. create builds a
 * DropoffLocationPresenter on the confirm presenter's context and order model. show asks the
 * navigator, which must be a PageNavigator or the cast throws, to show the page under the given
 * id.
 */
package unnamed;

import java.util.List;

/**
 * Opens, from the confirm page, the dropoff page on the booking.
 */
class DropoffAddressRequest implements PageFactory<DropoffLocationPresenter> {

    private final CreateOrderPresenter presenter;

    DropoffAddressRequest(CreateOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public DropoffLocationPresenter create() {
        // false: confirming on this page finishes at once, without waiting for the booking to
        // report the dropoff as held.
        return new DropoffLocationPresenter(presenter.getContext(), presenter.orderModel, false);
    }

    @Override
    public void show(int pageId) {
        ((PageNavigator) presenter.getNavigator()).showDropoffLocationPage(pageId, Transitions.SHOW);
    }
}
