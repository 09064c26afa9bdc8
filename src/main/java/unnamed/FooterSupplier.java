package unnamed;

final class FooterSupplier implements ValueProvider {
    private final PaymentPresenter presenter;

    private FooterSupplier(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public static ValueProvider create(PaymentPresenter presenter) {
        return new FooterSupplier(presenter);
    }

    @Override
    public Object get() {
        // The footer is the button that rates the trip.
        return presenter.getStrings().rateTrip();
    }
}
