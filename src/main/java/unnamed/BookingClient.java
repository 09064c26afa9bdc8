/*
 * Wraps the actor's request method for each booking message and reshapes replies into what callers
 * need. Two pieces of state carry between calls. search records its request so that a later
 * createOrder reuses it. loadTariffs copies the dropoff requirement into the one OrderSettings
 * object that getOrderSettings hands out. The direction and time zone services go through the same
 * actor, as route and time zone queries.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * The booking's side of the actor: its requests to the server, each answered on the main thread,
 * and the directions and time zones the booking's estimates use. It keeps the search request sent
 * last, which a new order is created for, and how orders are taken where the tariffs were loaded
 * last.
 */
public class BookingClient implements DirectionsService, TimeZoneService {

    static {
        // Registers the booking messages with the codec when the class loads, before any request
        // can be built here.
        BookingProtocol.register();
    }

    private final PassengerState actor;
    private final OrderSettings orderSettings = new OrderSettings();
    /**
     * Null until search is first called; createOrder sends whatever value is here at that moment.
     */
    private SearchRequest lastSearch;

    public BookingClient(PassengerState actor) {
        this.actor = actor;
    }

    /**
     * The tariffs offered at the point; the order settings follow the last ones loaded.
     */
    public Maybe<BookingProtocol.TariffsReply> loadTariffs(GeoFix point) {
        return actor.<BookingProtocol.TariffsReply>request(new BookingProtocol.TariffsQuery(point)).map(reply -> {
            if (reply.settings != null) {
                // Only the dropoff requirement is copied into the shared settings, so holders of
                // getOrderSettings see it without reloading; a reply without settings leaves the
                // earlier value in place.
                orderSettings.dropoffLocation.requirement = reply.settings.dropoffLocation.requirement;
            }
            return reply;
        });
    }

    /**
     * The price of a drive in the service class from the pickup; null where the class is not
     * offered.
     */
    public Maybe<PriceEstimate> getPrice(GeoFix pickup, RequestParams serviceClass, EstimationData drive) {
        return actor.<BookingProtocol.PriceReply>request(new BookingProtocol.PriceQuery(pickup, serviceClass, drive))
                .map(reply -> reply.estimate);
    }

    /**
     * A search that finds no driver fails.
     */
    public Maybe<List<Driver>> search(SearchRequest request) {
        // Recorded before any reply arrives, so even a failed or empty search becomes the one
        // createOrder uses.
        lastSearch = request;
        return actor.<BookingProtocol.DriversFound>request(new BookingProtocol.DriversSearch(request)).map(reply -> {
            // A null or empty list becomes a NoSuchElementException inside map, so callers see a
            // failure instead of an empty result; loadDrivers passes such lists through unchanged.
            if (reply.drivers == null || reply.drivers.isEmpty()) {
                throw new NoSuchElementException("No driver takes the ride");
            }
            return reply.drivers;
        });
    }

    /**
     * The drivers who drive the tariff with the id.
     */
    public Maybe<List<Driver>> loadDrivers(String candidateId) {
        return actor.<BookingProtocol.DriversFound>request(new BookingProtocol.TariffDriversQuery(candidateId))
                .map(reply -> reply.drivers);
    }

    /**
     * The fares page's rows are written in the passenger's language, with distances in
     * kilometers.
     */
    public InfoHost getInfoHost() {
        final LocalizationManager texts = actor.getLocalizationManager();
        // Every text read goes through the LocalizationManager captured here, and the formatter,
        // Units and Translator getters each build a new object per call.
        return new InfoHost() {
            @Override
            public BookingStrings getBookingStrings() {
                return texts.getBookingStrings(null);
            }

            @Override
            public PriceFormatter getPriceFormatter() {
                return new PriceFormatter();
            }

            @Override
            public Currency getCurrencyInfo(ExchangeInfo rates) {
                return rates.currency;
            }

            @Override
            public Units getUnits() {
                return new Units(texts.getMessages().kilometers());
            }

            @Override
            public Translator getTranslator() {
                return new Translator(texts.getLocale());
            }
        };
    }

    public Maybe<TimestampsResponse> getTimestamps(String isoTime, String location) {
        return actor.request(new BookingProtocol.TimestampsQuery(isoTime, location));
    }

    /**
     * Creates the order for the search request sent last.
     */
    public Maybe<EntityId> createOrder(List<Estimation> drivers, Promotion promotion) {
        return actor.<BookingProtocol.OrderCreated>request(new BookingProtocol.CreateOrder(lastSearch, drivers, promotion))
                .map(reply -> reply.orderId);
    }

    public Maybe<BooleanResult> cancelOrder(EntityId orderId, OrderStatus status, String comment) {
        OrderChangeRequest request = new OrderChangeRequest(orderId.toString(), OrderChangeRequest.Action.CANCEL);
        // The id travels in its string form; status and comment are set after construction and
        // sent as given, null included.
        request.status = status;
        request.comment = comment;
        return actor.request(request);
    }

    /**
     * One settings object, kept up to date with the tariffs loaded.
     */
    public OrderSettings getOrderSettings() {
        return orderSettings;
    }

    /**
     * The passenger turns no driver down in this app, so no driver is excluded.
     */
    public Set<EntityId> getExcludedDriverIds() {
        return Collections.emptySet();
    }

    @Override
    public Maybe<EstimationData> estimate(List<MapPoint> points, Long departureTime, TrafficMode mode) {
        return actor.request(new BookingProtocol.RouteQuery(points, departureTime));
    }

    @Override
    public Maybe<EstimationData> calculateDistance(MapPoint from, MapPoint to) {
        // A two-point route with no departure time, sent as the same RouteQuery that estimate
        // builds.
        return estimate(Arrays.asList(from, to), null, TrafficMode.BEST_GUESS);
    }

    @Override
    public Maybe<Pair<String, Long>> getTimeZone(MapPoint point, long time) {
        return actor.<BookingProtocol.TimeZoneReply>request(new BookingProtocol.TimeZoneQuery(point, time))
                .map(reply -> Pair.of(reply.timeZone, reply.offset));
    }
}
