package unnamed;

import java.util.HashSet;

/**
 * The actor as the booking's steps see it: the passenger's account, how the app is set up for
 * the passenger, and the cards rides are paid with.
 */
public interface PassengerConfiguration {

    AccountInfo getAccountInfo();

    AppConfig getConfig();

    /**
     * The ids of the cards rides are paid with; the set is the actor's own.
     */
    HashSet<CardId> getSelectedPaymentIds();
}
