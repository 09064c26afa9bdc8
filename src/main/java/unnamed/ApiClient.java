package unnamed;

import java.util.List;

/**
 * The actor as the booking and the managers of server entities see it: the server's answers on
 * the main thread, the server's clock, and the actor's listeners.
 *
 * @param <TListener>            what the actor's listeners implement
 * @param <TLocalizationManager> the source of the actor's texts
 */
public interface ApiClient<TListener, TLocalizationManager> {

    /**
     * Asks the server for the tariffs offered at a point.
     */
    Maybe<BookingProtocol.TariffsReply> loadTariffs(GeoFix point);

    /**
     * Asks the server for the price of a drive in a service class from a pickup.
     */
    Maybe<PriceEstimate> getPrice(GeoFix pickup, RequestParams serviceClass, EstimationData drive);

    /**
     * Asks the server for the drivers that take the request's ride, with the route's price
     * estimate set on the request.
     */
    Maybe<List<Driver>> search(SearchRequest request);

    /**
     * Asks the server which instants a local time means at a place.
     *
     * @param isoTime  the local time as yyyy-MM-ddTHH:mm:ss.SSS
     * @param location the time zone id of the place
     */
    Maybe<TimestampsResponse> getTimestamps(String isoTime, String location);

    /**
     * The server's clock, as kept in step by the connection.
     */
    SyncedClock getClock();

    /**
     * Hands an event to every listener of the actor.
     */
    void dispatch(Consumer<? super TListener> event);
}
