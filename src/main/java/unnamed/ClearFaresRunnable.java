/*
 * Task the controller hands to driversPresenter.searchDriversBatch when it attaches. It clears the
 * drivers filter by setting an empty service class and an empty payment-type list, which reverses
 * what ShowFaresRunnable sets.
 */
package unnamed;

import java.util.Collections;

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
        controller.driversPresenter.getServiceClass().accept(OptionalValue.empty());
        controller.driversPresenter.getPaymentTypes().accept(Collections.<PaymentType>emptyList());
    }
}
