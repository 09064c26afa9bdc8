/*
 * Defines each booking message as a Message subclass with public fields and a fixed type code,
 * mostly in query and reply pairs. register must run before these messages are used, and
 * BookingClient does this in its static block. A query is built with its public constructor and
 * sent through the actor. It is answered by the class its comment names. Reply classes declare
 * only fields and their code.
 */
package unnamed;

import java.util.List;

/**
 * The booking's requests to the server and their replies: the tariffs at a point, the time zone of
 * a point, the instants a local pickup time means, the drivers for a search request, creating an
 * order, the drive through a route's points and the price of a route. Type codes 300 to 349 are
 * the booking's.
 */
public final class BookingProtocol {

    /**
     * No instances are made; the class only groups the message types and register.
     */
    private BookingProtocol() {
    }

    /**
     * Lets the codec read the booking's messages; later calls do nothing more.
     */
    public static synchronized void register() {
        // BooleanResult, TimestampsResponse and EstimationData are registered here too, because
        // cancelOrder, getTimestamps and estimate receive them. Synchronization keeps concurrent
        // calls from registering at the same moment.
        MessageCodec.register(BooleanResult.class);
        MessageCodec.register(TimestampsResponse.class);
        MessageCodec.register(TimestampsQuery.class);
        MessageCodec.register(TariffsQuery.class);
        MessageCodec.register(TariffsReply.class);
        MessageCodec.register(TimeZoneQuery.class);
        MessageCodec.register(TimeZoneReply.class);
        MessageCodec.register(DriversSearch.class);
        MessageCodec.register(TariffDriversQuery.class);
        MessageCodec.register(DriversFound.class);
        MessageCodec.register(CreateOrder.class);
        MessageCodec.register(OrderCreated.class);
        MessageCodec.register(EstimationData.class);
        MessageCodec.register(RouteQuery.class);
        MessageCodec.register(PriceQuery.class);
        MessageCodec.register(PriceReply.class);
    }

    /**
     * Asks which instants a local time means in a time zone; the reply is a TimestampsResponse.
     */
    public static class TimestampsQuery extends Message {
        /** yyyy-MM-ddTHH:mm:ss.SSS */
        public String isoTime;
        /** A time zone id such as "Europe/Berlin". */
        public String location;

        /**
         * The no-argument constructor leaves the fields at their defaults; senders use the
         * two-argument one.
         */
        TimestampsQuery() {
        }

        public TimestampsQuery(String isoTime, String location) {
            this.isoTime = isoTime;
            this.location = location;
        }

        @Override
        public int getType() {
            // Every class here returns a different code, from 303 to 317; a new message needs a
            // code not yet used in the range.
            return 303;
        }
    }

    /**
     * Asks for the tariffs offered at a point; the reply is a TariffsReply.
     */
    public static class TariffsQuery extends Message {
        public GeoFix point;

        TariffsQuery() {
        }

        public TariffsQuery(GeoFix point) {
            this.point = point;
        }

        @Override
        public int getType() {
            return 304;
        }
    }

    /**
     * The tariffs offered at a point (none where there is no service), the offer rules of the
     * cards there, how orders are taken there, the currency bonuses are paid in there, and the
     * point's time zone with its offset now, in milliseconds.
     */
    public static class TariffsReply extends Message {
        /**
         * Of these fields, BookingClient.loadTariffs reads only settings, and from it only the
         * dropoff requirement.
         */
        public List<DriverCandidate> candidates;
        public List<OfferRule> rules;
        public OrderSettings settings;
        public ExchangeInfo rates;
        public String timeZone;
        /**
         * The offset holds for the moment of the reply, so across a daylight-saving change it can
         * differ from the offset at a later pickup.
         */
        public long timeOffset;

        @Override
        public int getType() {
            return 305;
        }
    }

    /**
     * Asks for the time zone of a point; the reply is a TimeZoneReply.
     */
    public static class TimeZoneQuery extends Message {
        public double lat;
        public double lng;
        public long time;

        TimeZoneQuery() {
        }

        public TimeZoneQuery(MapPoint point, long time) {
            // The point is flattened into lat and lng at construction, so later changes to the
            // MapPoint are not sent.
            lat = point.lat;
            lng = point.lng;
            this.time = time;
        }

        @Override
        public int getType() {
            return 306;
        }
    }

    /**
     * A point's time zone id and its offset, in milliseconds, at the time asked for.
     */
    public static class TimeZoneReply extends Message {
        public String timeZone;
        public long offset;

        @Override
        public int getType() {
            return 307;
        }
    }

    /**
     * Asks for the drivers that take a ride; the reply is DriversFound.
     */
    public static class DriversSearch extends Message {
        public SearchRequest request;

        DriversSearch() {
        }

        public DriversSearch(SearchRequest request) {
            this.request = request;
        }

        @Override
        public int getType() {
            return 308;
        }
    }

    /**
     * Asks for the drivers who drive a tariff; the reply is DriversFound.
     */
    public static class TariffDriversQuery extends Message {
        public String candidateId;

        TariffDriversQuery() {
        }

        public TariffDriversQuery(String candidateId) {
            this.candidateId = candidateId;
        }

        @Override
        public int getType() {
            return 317;
        }
    }

    /**
     * The drivers found for a ride.
     */
    public static class DriversFound extends Message {
        public List<Driver> drivers;

        @Override
        public int getType() {
            return 309;
        }
    }

    /**
     * Creates an order for a ride with the drivers found for it; the reply is OrderCreated.
     */
    public static class CreateOrder extends Message {
        public SearchRequest request;
        /**
         * The request is the one BookingClient recorded at the last search, which may be null
         * before any search.
         */
        public List<Estimation> drivers;
        public Promotion promotion;

        CreateOrder() {
        }

        public CreateOrder(SearchRequest request, List<Estimation> drivers, Promotion promotion) {
            this.request = request;
            this.drivers = drivers;
            this.promotion = promotion;
        }

        @Override
        public int getType() {
            return 310;
        }
    }

    /**
     * The id of the order created.
     */
    public static class OrderCreated extends Message {
        public EntityId orderId;

        @Override
        public int getType() {
            return 311;
        }
    }

    /**
     * Asks for the distance and duration of a drive through points; the reply is EstimationData.
     */
    public static class RouteQuery extends Message {
        /**
         * Starts as an empty list, so the no-argument constructor never leaves it null.
         */
        public List<GeoFix> points = new java.util.ArrayList<>();
        /**
         * Null means no departure time; calculateDistance always sends null.
         */
        public Long departureTime;

        RouteQuery() {
        }

        public RouteQuery(List<MapPoint> points, Long departureTime) {
            // Points keep their order, each copied by lat and lng into a new GeoFix with 0 as its
            // third argument; an empty input list sends no points.
            for (MapPoint point : points) {
                this.points.add(new GeoFix(point.lat, point.lng, 0));
            }
            this.departureTime = departureTime;
        }

        @Override
        public int getType() {
            return 314;
        }
    }

    /**
     * Asks for the price of a ride in a service class from a pickup, by the drive's distance in
     * meters and duration in seconds; the reply is PriceReply.
     */
    public static class PriceQuery extends Message {
        public GeoFix pickup;
        public RequestParams serviceClass;
        public double distance;
        public long duration;

        PriceQuery() {
        }

        public PriceQuery(GeoFix pickup, RequestParams serviceClass, EstimationData drive) {
            this.pickup = pickup;
            this.serviceClass = serviceClass;
            // Distance and duration are copied out of the drive here, so the drive must be
            // non-null, and later changes to it are not sent.
            distance = drive.distance;
            duration = drive.duration;
        }

        @Override
        public int getType() {
            return 315;
        }
    }

    /**
     * The price of a ride; null where the service class is not offered.
     */
    public static class PriceReply extends Message {
        /**
         * BookingClient.getPrice hands this field to its caller as it is.
         */
        public PriceEstimate estimate;

        @Override
        public int getType() {
            return 316;
        }
    }
}
