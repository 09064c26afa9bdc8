package unnamed;

/**
 * A fare shown on the map for a trip; CreditCardsListener.showFare hands it on.
 */
public class Fare {
}
