package unnamed;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The server replacement's booking: a table of tariffs offered everywhere, the time zone of every
 * point (one zone for the whole map), the instants a local time means there, the drive through a
 * route's points (straight lines, a fifth longer for the roads, at 30 km/h), the price of a drive
 * from its distance and duration by the tariff, the drivers for a ride (one simulated driver who
 * takes every ride a tariff takes), and new orders, which the orders service keeps; the simulated
 * driver takes an order for now a moment after it is made.
 */
public class BookingService {

    /** How much longer than a straight line the drive is. */
    static final double ROAD_FACTOR = 1.2;
    /** The speed of every drive, in meters per second (30 km/h). */
    static final double SPEED = 30000 / 3600.0;

    private final List<DriverCandidate> tariffs = Collections.synchronizedList(new ArrayList<DriverCandidate>());
    private final AppServer server;
    private final ScheduledExecutorService driver = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "simulated driver");
        thread.setDaemon(true);
        return thread;
    });
    private final List<BookingProtocol.CreateOrder> bookings = Collections.synchronizedList(new ArrayList<BookingProtocol.CreateOrder>());
    private volatile long acceptDelayMs = 1000;
    private final DropoffMode dropoff = DropoffMode.REQUIRED;
    private volatile ZoneId zone = ZoneId.of("Europe/Berlin");

    public BookingService(AppServer server) {
        this.server = server;
        BookingProtocol.register();
        addTariff(tariff("economy-1", "City Taxi", VehicleType.ECONOMY, ServiceFilter.REGULAR, BookingMode.ALL_ORDERS,
                800, 1500, 4, 300, 120, 30, PaymentType.CASH, PaymentType.CREDIT_CARD));
        addTariff(tariff("economy-2", "Green Cabs", VehicleType.ECONOMY, ServiceFilter.REGULAR, BookingMode.ALL_ORDERS,
                900, 1700, 3, 350, 110, 35, PaymentType.CASH));
        addTariff(tariff("business-1", "City Taxi", VehicleType.BUSINESS, ServiceFilter.REGULAR, BookingMode.ALL_ORDERS,
                2000, 3500, 4, 800, 250, 50, PaymentType.CREDIT_CARD));
        addTariff(tariff("limousine-1", "Grand Cars", VehicleType.LIMOUSINE, ServiceFilter.REGULAR, BookingMode.FUTURE_ORDERS_ONLY,
                6000, 9000, 6, 3000, 400, 100, PaymentType.CASH, PaymentType.CREDIT_CARD));
        server.on(BookingProtocol.TariffsQuery.class, this::tariffsAt);
        server.on(BookingProtocol.TimeZoneQuery.class, request -> timeZone(request.time));
        server.on(BookingProtocol.TimestampsQuery.class, this::timestamps);
        server.on(BookingProtocol.RouteQuery.class, request -> drive(request.points));
        server.on(BookingProtocol.PriceQuery.class, this::price);
        server.on(BookingProtocol.DriversSearch.class, this::search);
        server.on(BookingProtocol.TariffDriversQuery.class, this::driversOf);
        server.on(BookingProtocol.CreateOrder.class, this::create);
    }

    /**
     * Makes a tariff of a company: its service class, which rides it takes, its price range and
     * seats, its fees (the fare to start with, per kilometer and per minute, in cents of EUR) and
     * the payment types it takes. The fares page reads the fare to start with as durationFee, and
     * the meter's rates as combinedRate (sixty times the fee per kilometer) and totalAmount (per
     * hour).
     */
    public static DriverCandidate tariff(String id, String company, VehicleType type, ServiceFilter filter, BookingMode mode,
            long price, long extraPrice, int seats, long fare, long perKilometer, long perMinute, PaymentType... payments) {
        DriverCandidate tariff = new DriverCandidate();
        tariff.id = id;
        tariff.companyName = company;
        tariff.groupId = company;
        tariff.vehicleType = type;
        tariff.serviceFilter = filter;
        tariff.bookingMode = mode;
        tariff.mode = TaximeterMode.TIME_AND_MILEAGE;
        tariff.currency = new Currency("EUR");
        tariff.price = price;
        tariff.extraPrice = extraPrice;
        tariff.capacity = seats;
        tariff.fareAmount = fare;
        tariff.mileageFee = perKilometer;
        tariff.timeFee = perMinute;
        tariff.durationFee = fare;
        tariff.combinedRate = perKilometer * 60;
        tariff.totalAmount = perMinute * 60;
        tariff.offers = Arrays.asList(payments);
        return tariff;
    }

    public void addTariff(DriverCandidate tariff) {
        tariffs.add(tariff);
    }

    public void clearTariffs() {
        tariffs.clear();
    }

    public void setZone(ZoneId zone) {
        this.zone = zone;
    }

    /**
     * How long after an order for now is made the simulated driver takes it; a negative delay
     * lets no driver take it. One second unless set.
     */
    public void setAcceptDelay(long delayMs) {
        acceptDelayMs = delayMs;
    }

    /**
     * The orders made, as the app asked for them, the first first.
     */
    public List<BookingProtocol.CreateOrder> getBookings() {
        return new ArrayList<>(bookings);
    }

    private BookingProtocol.TariffsReply tariffsAt(BookingProtocol.TariffsQuery request) {
        BookingProtocol.TariffsReply reply = new BookingProtocol.TariffsReply();
        reply.candidates = new ArrayList<>(tariffs);
        reply.rules = server.wallet.offerRules(reply.candidates);
        reply.settings = new OrderSettings();
        reply.settings.dropoffLocation.requirement = dropoff;
        reply.rates = new ExchangeInfo(new Currency("EUR"), 1);
        reply.timeZone = zone.getId();
        reply.timeOffset = offsetAt(System.currentTimeMillis());
        return reply;
    }

    private BookingProtocol.TimeZoneReply timeZone(long time) {
        BookingProtocol.TimeZoneReply reply = new BookingProtocol.TimeZoneReply();
        reply.timeZone = zone.getId();
        reply.offset = offsetAt(time);
        return reply;
    }

    private long offsetAt(long time) {
        return zone.getRules().getOffset(Instant.ofEpochMilli(time)).getTotalSeconds() * 1000L;
    }

    /**
     * None when a daylight-saving change skips the local time, two when it repeats it.
     */
    private TimestampsResponse timestamps(BookingProtocol.TimestampsQuery request) {
        ZoneId zoneId = ZoneId.of(request.location);
        LocalDateTime local = LocalDateTime.parse(request.isoTime, DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        TimestampsResponse reply = new TimestampsResponse();
        reply.offsets = new ArrayList<>();
        for (ZoneOffset offset : zoneId.getRules().getValidOffsets(local)) {
            reply.offsets.add(new TimestampOffset(local.toInstant(offset).toEpochMilli(), offset.getTotalSeconds() * 1000L));
        }
        return reply;
    }

    private EstimationData drive(List<GeoFix> points) {
        double meters = 0;
        for (int i = 1; i < points.size(); i++) {
            meters += GeoUtils.distanceBetween(points.get(i - 1), points.get(i)) * ROAD_FACTOR;
        }
        return new EstimationData(Math.round(meters), Math.round(meters / SPEED));
    }

    /**
     * The cheapest tariff of the class prices the drive: its fare, its fee per kilometer and per
     * minute.
     */
    private BookingProtocol.PriceReply price(BookingProtocol.PriceQuery request) {
        BookingProtocol.PriceReply reply = new BookingProtocol.PriceReply();
        int count = 0;
        for (DriverCandidate tariff : matching(request.serviceClass.vehicleType, request.serviceClass.serviceFilter)) {
            long cost = tariff.fareAmount + Math.round(tariff.mileageFee * request.distance / 1000.0)
                    + Math.round(tariff.timeFee * request.duration / 60.0);
            count++;
            if (reply.estimate == null || cost < reply.estimate.cost.amount) {
                reply.estimate = new PriceEstimate();
                reply.estimate.cost = new Money(cost, tariff.currency);
            }
        }
        if (reply.estimate != null) {
            reply.estimate.optionCount = count;
        }
        return reply;
    }

    /**
     * One driver takes every ride a tariff of its class takes, for one of its payment types, now
     * or later as the tariff allows; he waits 600 m north of the pickup.
     */
    private BookingProtocol.DriversFound search(BookingProtocol.DriversSearch search) {
        SearchRequest request = search.request;
        BookingProtocol.DriversFound reply = new BookingProtocol.DriversFound();
        reply.drivers = new ArrayList<>();
        RoutePoint pickup = request.getPoint(0);
        boolean later = request.timestamp != null && request.timestamp != 0;
        for (DriverCandidate tariff : matching(request.vehicleType, request.serviceFilter)) {
            boolean mode = tariff.bookingMode == BookingMode.ALL_ORDERS
                    || tariff.bookingMode == (later ? BookingMode.FUTURE_ORDERS_ONLY : BookingMode.INSTANT_ORDERS_ONLY);
            boolean payment = request.legs == null || request.legs.isEmpty()
                    || !Collections.disjoint(request.legs, tariff.offers);
            if (pickup != null && mode && payment) {
                Driver driver = new Driver();
                driver.id = new EntityId(OrderService.DRIVER_ID);
                driver.name = "Sam";
                MapPoint at = GeoUtils.offset(GeoUtils.toMapPoint(pickup.geoFix), 0, 600);
                driver.origin = new GeoFix(at.lat, at.lng, System.currentTimeMillis());
                driver.price = new Money(tariff.price, tariff.currency);
                reply.drivers.add(driver);
                break;
            }
        }
        return reply;
    }

    /**
     * The simulated driver drives every tariff.
     */
    private BookingProtocol.DriversFound driversOf(BookingProtocol.TariffDriversQuery query) {
        BookingProtocol.DriversFound reply = new BookingProtocol.DriversFound();
        reply.drivers = new ArrayList<>();
        synchronized (tariffs) {
            for (DriverCandidate tariff : tariffs) {
                if (tariff.id.equals(query.candidateId)) {
                    Driver driver = new Driver();
                    driver.id = new EntityId(OrderService.DRIVER_ID);
                    driver.name = "Sam";
                    driver.price = new Money(tariff.price, tariff.currency);
                    reply.drivers.add(driver);
                }
            }
        }
        return reply;
    }

    private List<DriverCandidate> matching(VehicleType type, ServiceFilter filter) {
        List<DriverCandidate> list = new ArrayList<>();
        synchronized (tariffs) {
            for (DriverCandidate tariff : tariffs) {
                if (tariff.vehicleType == type && tariff.serviceFilter == filter) {
                    list.add(tariff);
                }
            }
        }
        return list;
    }

    /**
     * The orders service takes the order: an order for later waits as SCHEDULED, an order for now
     * searches until the simulated driver takes it.
     */
    private BookingProtocol.OrderCreated create(BookingProtocol.CreateOrder booking) {
        SearchRequest request = booking.request;
        OrderMessage order = new OrderMessage();
        RoutePoint pickup = request.getPoint(0);
        RoutePoint dropoff = request.getPoint(1);
        order.pickupLat = pickup.geoFix.lat;
        order.pickupLng = pickup.geoFix.lng;
        order.pickupAddress = pickup.address;
        if (dropoff != null) {
            order.dropoffLat = dropoff.geoFix.lat;
            order.dropoffLng = dropoff.geoFix.lng;
            order.dropoffAddress = dropoff.address;
        }
        order.future = request.timestamp != null && request.timestamp != 0;
        if (order.future) {
            order.pickupTime = request.timestamp;
        }
        order.vehicleType = request.vehicleType;
        order.serviceFilter = request.serviceFilter;
        order.tipPercent = request.tips;
        List<DriverCandidate> offered = matching(request.vehicleType, request.serviceFilter);
        if (!offered.isEmpty()) {
            order.currency = offered.get(0).currency.getCode();
            order.price = offered.get(0).price;
        }
        server.wallet.book(order, request, booking.promotion);
        bookings.add(booking);
        final String id = server.orders.add(order).orderId;
        long delay = acceptDelayMs;
        if (!order.future && delay >= 0) {
            driver.schedule(() -> {
                if (server.orders.get(id).status == OrderStatus.SEARCH) {
                    server.orders.advance(id);
                }
            }, delay, TimeUnit.MILLISECONDS);
        }
        BookingProtocol.OrderCreated reply = new BookingProtocol.OrderCreated();
        reply.orderId = new EntityId(id);
        return reply;
    }
}
