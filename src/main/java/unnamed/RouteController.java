/*
 * Each method builds one message and sends it through the actor's request, whose Maybe carries the
 * answer; getRouteData wraps the actor's booking strings in a RouteData.
 */
package unnamed;

/**
 * The server side of a page about a ride: the texts of its summaries, paying the ride and rating
 * it. Requests go through the passenger's session and are answered on the main thread.
 */
public class RouteController {

    static {
        // Runs once when the class loads, so the codec knows RideRating before rateRide can send
        // one.
        MessageCodec.register(RideRating.class);
    }

    private final PassengerState actor;

    public RouteController(PassengerState actor) {
        this.actor = actor;
    }

    public RouteData getRouteData() {
        return new RouteData(actor.getLocalizationManager().getBookingStrings(null));
    }

    /**
     * Pays the ride: by card, the server charges the stored card, with its CVV when the card asks
     * for one. The answer tells whether the payment went through; the order's payment info
     * follows it.
     */
    public Maybe<PaymentMessage> requestPayment(EntityId orderId, PaymentType type, Money amount, EntityId cardId, String cvv) {
        // Ids are sent as strings; a null card id stays null instead of being converted.
        return actor.request(new PaymentMessage(orderId.toString(), type, amount,
                cardId == null ? null : cardId.toString(), cvv));
    }

    /**
     * Rates the ride from 1 to 5 stars, with an optional comment.
     */
    public Maybe<RideRating> rateRide(EntityId orderId, int rating, String comment) {
        // The rating goes out as given, without a range check here.
        return actor.request(new RideRating(orderId.toString(), rating, comment));
    }
}
