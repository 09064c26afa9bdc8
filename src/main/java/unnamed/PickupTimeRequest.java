/*
 * Builds the pickup-time presenter for the create-order flow from the confirm page, then asks the
 * create-order presenter's navigator to show that page. The same order model object is handed to
 * the new presenter, together with one offer per class tariff.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens, from the confirm page, the pickup-time page on the booking, with the offers of the
 * chosen service class.
 */
class PickupTimeRequest implements PageFactory<PickupTimePresenter> {

    private final CreateOrderPresenter presenter;

    PickupTimeRequest(CreateOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public PickupTimePresenter create() {
        List<OfferItem> offers = new ArrayList<>();
        List<DriverCandidate> tariffs = presenter.orderModel.getClassTariffs();
        // With no class tariffs, the page gets an empty offer list rather than null.
        if (tariffs != null) {
            for (DriverCandidate tariff : tariffs) {
                offers.add(OfferUtils.toOfferItem(tariff));
            }
        }
        return new PickupTimePresenter(presenter.getContext(), presenter.orderModel, true, false, offers);
    }

    /**
     * The cast assumes the create-order presenter's navigator is a PageNavigator; any other
     * navigator throws ClassCastException here.
     */
    @Override
    public void show(int pageId) {
        ((PageNavigator) presenter.getNavigator()).showPickupTimePage(pageId, Transitions.SHOW);
    }
}
