/*
 * Deferred filter update for a selected vehicle class. When run, it sets the drivers presenter's
 * service class to the captured optional key. It then sets the payment types to a list copied from
 * the captured offers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

final class ShowFaresRunnable implements Runnable {

    private final PassengerSelectServiceClassController controller;
    private final OptionalValue optional;
    private final HashSet offers;

    private ShowFaresRunnable(PassengerSelectServiceClassController controller,
                              OptionalValue optional,
                              HashSet offers) {
        this.controller = controller;
        this.optional = optional;
        // The set is kept by reference, so the list built in run() reflects its contents at run
        // time, not at creation.
        this.offers = offers;
    }

    public static Runnable create(PassengerSelectServiceClassController controller,
                                  OptionalValue optional,
                                  HashSet offers) {
        return new ShowFaresRunnable(controller, optional, offers);
    }

    @Override
    public void run() {
        // Use service class/vehicle type as filter
        controller.driversPresenter.getServiceClass().accept(optional);
        // Show offers
        controller.driversPresenter.getPaymentTypes().accept(new ArrayList<PaymentType>(
                offers));
    }
}
