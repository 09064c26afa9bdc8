/*
 * Sends the order id, the stars and the comment as plain fields; RouteController registers this
 * class with the codec and builds it in rateRide.
 */
package unnamed;

/**
 * The passenger's rating of a finished ride, from 1 to 5 stars, with an optional comment. The
 * answer is this message.
 */
public class RideRating extends Message {

    public String orderId;
    /**
     * Nothing here checks the 1 to 5 range.
     */
    public int rating;
    public String comment;

    public RideRating() {
    }

    public RideRating(String orderId, int rating, String comment) {
        this.orderId = orderId;
        this.rating = rating;
        this.comment = comment;
    }

    @Override
    public int getType() {
        return 1190;
    }
}
