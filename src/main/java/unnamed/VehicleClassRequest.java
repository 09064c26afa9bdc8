/*
 * Builds the fares page and opens it with the passenger navigator's SHOW transition. create()
 * blocks for the first item of the booking's tariffs stream so that it can read that reply's
 * exchange rates.
 */
package unnamed;

/**
 * Opens, from the confirm page, the fares of the chosen service class at the pickup.
 */
class VehicleClassRequest implements PageFactory<SectionedInfoPresenterImpl> {

    private final CreateOrderPresenter presenter;

    VehicleClassRequest(CreateOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public SectionedInfoPresenterImpl create() {
        DriversOrderPresenter booking = presenter.orderModel;
        OptionalValue<BookingProtocol.TariffsReply> reply = BlockingUtils.blockingFirstItem(booking.getTariffsSource().getDataStream());
        // A null, empty or rate-less reply falls back to new ExchangeInfo(null, 1), so the page
        // never gets null rates.
        ExchangeInfo rates = reply != null && reply.isPresent() && reply.get().rates != null
                ? reply.get().rates : new ExchangeInfo(null, 1);
        return new SectionedInfoPresenterImpl(presenter.getContext(), booking.getClassTariffs(), rates,
                new Settings(null));
    }

    @Override
    public void show(int pageId) {
        ((PassengerNavigator) presenter.getNavigator()).showFaresPage(pageId, Transitions.SHOW);
    }
}
