package unnamed;

import java.util.HashSet;

/**
 * The actor as the payment steps see it: the passenger's account and the cards rides are paid
 * with.
 */
public interface PassengerConfiguration {

    AccountInfo getAccountInfo();

    /**
     * The ids of the cards rides are paid with; the set is the actor's own.
     */
    HashSet<CardId> getSelectedPaymentIds();
}
