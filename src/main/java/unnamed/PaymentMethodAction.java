/*
 * Binds a dialog button to the PaymentMethod it picks, taking its title from the coupon presenter
 * once, when the action is built.
 */
package unnamed;

/**
 * An action of the coupon list's dialog: pay with the method, titled as the list names it.
 */
public class PaymentMethodAction extends MenuAction {

    public final PaymentMethod paymentMethod;

    public PaymentMethodAction(CouponSelectionPresenter presenter, PaymentMethod paymentMethod) {
        super(presenter.getPaymentMethodTitle(paymentMethod));
        this.paymentMethod = paymentMethod;
    }
}
