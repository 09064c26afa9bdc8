package unnamed;

import java.util.Collections;

/**
 * Undoes ShowFaresRunnable by setting an empty filter and an empty, immutable offer list.
 */
final class ClearFaresRunnable implements Runnable {

    private final PassengerSelectServiceClassController controller;

    private ClearFaresRunnable(PassengerSelectServiceClassController controller) {
        this.controller = controller;
    }

    public static Runnable create(PassengerSelectServiceClassController controller) {
        return new ClearFaresRunnable(controller);
    }

    @Override
    public void run() {
        controller.driversPresenter.getOrderSource().setFilter(OptionalValue.empty());
        controller.driversPresenter.getOfferSource().setOffers(Collections.<PaymentType>emptyList());
    }
}
