/*
 * Builds the payment-methods list page in select mode over a copy of the booking's current payment
 * ids, and writes the picked row back into the booking when the page closes. The row's type
 * becomes the single payment type, and its id, when it has one, the single payment id; both writes
 * go inside one searchDriversBatch call. show must come after create, because it presents the list
 * that create stored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Opens, from the confirm page, the list of payment methods with the booking's cards checked; the
 * row picked there is how the booking is paid: cash, the car's terminal, or the card picked.
 */
class PaymentMethodsRequest implements PageFactory<PaymentMethodsListPresenter> {

    private final CreateOrderPresenter presenter;
    private PaymentMethodsListPresenter list;

    PaymentMethodsRequest(CreateOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public PaymentMethodsListPresenter create() {
        final DriversOrderPresenter booking = presenter.orderModel;
        List<EntityId> chosen = booking.getPaymentIds().get();
        list = new PaymentMethodsListPresenter(new PresenterContext<>(presenter.getContext().getContainer()),
                chosen != null ? new ArrayList<>(chosen) : new ArrayList<>(), ListMode.SELECT) {
            @Override
            protected void onClosed() {
                super.onClosed();
                final Row row = getSelectedItem();
                // Closing without a selected row leaves the booking's payment unchanged.
                if (row != null) {
                    booking.searchDriversBatch(() -> {
                        // The row's type is mapped to PaymentType by its name, so both enums must
                        // share constant names, or valueOf throws.
                        booking.getPaymentTypes().accept(Collections.singletonList(PaymentType.valueOf(row.getType().name())));
                        // A row without an id clears the payment ids instead of leaving the old
                        // ones.
                        booking.getPaymentIds().accept(row.getId() != null
                                ? Collections.singletonList(row.getId()) : Collections.<EntityId>emptyList());
                    });
                }
            }
        };
        return list;
    }

    @Override
    public void show(int pageId) {
        PaymentListPresenter.page(list, Transition.FROM_BOTTOM).show(pageId);
    }
}
