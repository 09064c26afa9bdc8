package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Opens, from the confirm page, the payment-method page with the cards the chosen class allows; a
 * card picked there is the booking's card, paid by card.
 */
class PaymentMethodsRequest implements PageFactory<PaymentMethodsPresenter<?, ?, ?, ?>> {

    private final CreateOrderPresenter presenter;

    PaymentMethodsRequest(CreateOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public PaymentMethodsPresenter<?, ?, ?, ?> create() {
        final DriversOrderPresenter booking = presenter.orderModel;
        List<CardId> allowed = OrderOptionsHelper.getAllowedCardIds(booking);
        return new PaymentMethodsPresenter<Object, Object, Object, Object>(presenter.getContext(),
                allowed != null ? allowed : Collections.<CardId>emptyList(), Collections.<CardId>emptyList(), true) {
            @Override
            protected void onFinished(boolean completed) {
                List<CardId> chosen = new ArrayList<>(((PassengerConfiguration) getModel()).getSelectedPaymentIds());
                if (completed && !chosen.isEmpty()) {
                    booking.searchDriversBatch(() -> {
                        booking.getPaymentTypes().accept(Collections.singletonList(PaymentType.CREDIT_CARD));
                        booking.getPaymentIds().accept(chosen);
                    });
                }
                super.onFinished(completed);
            }
        };
    }

    @Override
    public void show(int pageId) {
        ((PageNavigator) presenter.getNavigator()).showAddPaymentMethodPage(pageId, Transitions.SHOW);
    }
}
