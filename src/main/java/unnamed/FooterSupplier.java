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
        // The footer shows the card hint string from the presenter's strings.
        return presenter.getStrings().getCardHintText();
    }
}
