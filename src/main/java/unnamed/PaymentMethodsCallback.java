/*
 * Callbacks the payment-method page sends its presenter: a card row tapped by its index, adding a
 * card, skipping, and going back.
 */
package unnamed;

/**
 * What the payment-method page tells its presenter.
 */
public interface PaymentMethodsCallback extends ViewPresenter<PaymentMethodsView> {

    void onCardClicked(int position);

    void onAddCardClicked();

    void onSkipClicked();

    void onBackClicked();
}
