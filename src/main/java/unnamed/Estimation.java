package unnamed;

/**
 * How far a found driver is from the pickup. Without details the distance is unknown.
 */
public class Estimation {

    public CardId driverId;
    public EstimationDetails details;

    Estimation() {
    }

    public Estimation(CardId driverId) {
        this.driverId = driverId;
    }
}
