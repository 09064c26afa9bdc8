package unnamed;

final class BalanceSupplier implements ValueProvider {
    private final PaymentPresenter presenter;

    private BalanceSupplier(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    public static ValueProvider create(PaymentPresenter presenter) {
        return new BalanceSupplier(presenter);
    }

    @Override
    public Object get() {
        Money money = presenter.checkout.getBalance();
        // The payment title, a space, then the formatted balance. Null when the order has no
        // balance.
        return money != null ? presenter.getStrings().payment() + " " + presenter.getFormatter().format(money) : null;
    }
}
