/*
 * Callbacks for fare, trip, card and message display; CreditCardsManager calls addCard and
 * removeCard through ApiClient dispatch.
 */
package unnamed;

public interface CreditCardsListener extends ActorListener {

    void showFare(Fare fare, GeoFix geoFix);

    void showTrip(GeoFix geoFix);

    void showCard(EntityId id, GeoFix geoFix);

    void addCard(PaymentCard card);

    void showMessage(String message);

    void hideTrip(GeoFix geoFix);

    void removeCard(PaymentCard card);
}
