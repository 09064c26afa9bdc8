package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The orders side of the server replacement. It keeps the passenger's orders in memory, pushes an
 * OrderMessage on each change (and, while an order searches, the simulated driver's offer as a
 * PreofferState), and moves each order through its statuses with one simulated driver:
 * searching, driver on the way (STARTED), arrived, on the trip (TRANSFERRING), finished and paid
 * (a ride paid by card first waits for its payment, PAYMENT);
 * advance moves an order on, moveDriver brings its driver closer.
 * It answers OrderListRequest (the orders not over yet, or the history by pages) and
 * OrderChangeRequest (cancel, with the tariff's fee once the driver has arrived; tip; remove
 * from the history: a BooleanResult; order again after the search ran out: the new order).
 */
public class OrderService {

    /**
     * Orders in one page of the history.
     */
    public static final int PAGE_SIZE = 10;
    public static final String DRIVER_ID = "driver-1";
    /**
     * Where the simulated driver starts, north of the pickup, in degrees.
     */
    private static final double DRIVER_OFFSET = 0.01;
    private static final long DRIVER_ETA_MS = 5 * 60000;
    private static final long OFFER_TIME_MS = 30000;
    private static final long START_FARE = 1200;

    private final AppServer server;
    private final Map<String, OrderMessage> orders = new LinkedHashMap<>();
    private int lastId;

    public OrderService(AppServer server) {
        this.server = server;
        MessageCodec.register(OrderMessage.class);
        MessageCodec.register(OrderListRequest.class);
        MessageCodec.register(OrderListReply.class);
        MessageCodec.register(OrderChangeRequest.class);
        MessageCodec.register(BooleanResult.class);
        MessageCodec.register(PreofferState.class);
        server.on(OrderListRequest.class, this::list);
        server.on(OrderChangeRequest.class, this::change);
    }

    /**
     * Takes a new order, such as a booking made: it gets an id and its creation time unless it has
     * them, searches at once unless it is booked for later (then it waits as SCHEDULED), and is
     * pushed.
     */
    public synchronized OrderMessage add(OrderMessage order) {
        if (order.orderId == null) {
            order.orderId = "order-" + (++lastId);
        }
        if (order.createdTime == 0) {
            order.createdTime = System.currentTimeMillis();
        }
        if (order.pickupTime == 0) {
            order.pickupTime = order.createdTime;
        }
        if (order.status == null) {
            order.status = order.future ? OrderStatus.SCHEDULED : OrderStatus.SEARCH;
        }
        orders.put(order.orderId, order);
        server.push(order);
        if (order.status == OrderStatus.SEARCH) {
            server.push(preoffer(order, false));
        }
        return order;
    }

    public synchronized OrderMessage get(String orderId) {
        return orders.get(orderId);
    }

    /**
     * Every order kept, in the order they came.
     */
    public synchronized List<OrderMessage> getAll() {
        return new ArrayList<>(orders.values());
    }

    /**
     * Moves the order to its next status and pushes it: a scheduled order starts searching, a
     * search gets the driver, who then arrives, takes the passenger and ends the trip. Orders that
     * are over do not move.
     */
    public synchronized OrderMessage advance(String orderId) {
        OrderMessage order = orders.get(orderId);
        long now = System.currentTimeMillis();
        switch (order.status) {
            case SCHEDULED:
                order.status = OrderStatus.SEARCH;
                break;
            case SEARCH:
                server.push(preoffer(order, true));
                order.status = OrderStatus.STARTED;
                order.driverId = DRIVER_ID;
                order.driverName = "Ali";
                order.driverPhone = "+900000000001";
                order.carInfo = "White sedan 34 TX 101";
                order.driverLat = order.pickupLat + DRIVER_OFFSET;
                order.driverLng = order.pickupLng;
                order.startTime = now + DRIVER_ETA_MS;
                break;
            case STARTED:
                order.status = OrderStatus.ARRIVED;
                order.driverLat = order.pickupLat;
                order.driverLng = order.pickupLng;
                order.arrivalTime = now;
                break;
            case ARRIVED:
                order.status = OrderStatus.TRANSFERRING;
                order.transferStartTime = now;
                break;
            case TRANSFERRING:
                // A ride paid by card waits for the passenger to pay it in the app.
                order.status = order.paymentType == PaymentType.CREDIT_CARD ? OrderStatus.PAYMENT : OrderStatus.FINISHED_PAID;
                order.endTime = now;
                if (order.dropoffLat != null) {
                    order.driverLat = order.dropoffLat;
                    order.driverLng = order.dropoffLng;
                }
                order.duration = now - order.transferStartTime;
                break;
            default:
                return order;
        }
        server.push(order);
        return order;
    }

    /**
     * Moves the driver of an order on the way halfway to the pickup and pushes the order.
     */
    public synchronized OrderMessage moveDriver(String orderId) {
        OrderMessage order = orders.get(orderId);
        if (order.status == OrderStatus.STARTED) {
            order.driverLat = (order.driverLat + order.pickupLat) / 2;
            order.driverLng = (order.driverLng + order.pickupLng) / 2;
            server.push(order);
        }
        return order;
    }

    /**
     * Ends the search of an order that found no driver in time, and pushes it.
     */
    public synchronized OrderMessage expireSearch(String orderId) {
        OrderMessage order = orders.get(orderId);
        server.push(preoffer(order, true));
        order.status = OrderStatus.CANCELLED_SEARCH_EXCEEDED;
        order.endTime = System.currentTimeMillis();
        server.push(order);
        return order;
    }

    private synchronized Message list(OrderListRequest request) {
        List<OrderMessage> found = new ArrayList<>();
        for (OrderMessage order : orders.values()) {
            if (request.activeOnly ? !isOver(order)
                    : request.beforeSortTime < 0 || order.createdTime <= request.beforeSortTime) {
                found.add(order);
            }
        }
        Collections.sort(found, (a, b) -> Long.compare(b.createdTime, a.createdTime));
        OrderListReply reply = new OrderListReply();
        reply.orders.addAll(request.activeOnly ? found : found.subList(0, Math.min(PAGE_SIZE, found.size())));
        return reply;
    }

    private synchronized Message change(OrderChangeRequest request) {
        OrderMessage order = orders.get(request.orderId);
        if (order == null) {
            return new BooleanResult(false);
        }
        switch (request.action) {
            case CANCEL:
                if (isOver(order) || !OrderStatuses.isCancelled(request.status)) {
                    return new BooleanResult(false);
                }
                // Cancelling for no reason once the driver waits at the pickup costs the fee.
                if (order.status == OrderStatus.ARRIVED && request.status == OrderStatus.CANCELLED_DECIDED_NOT_TO_GO) {
                    order.price = order.cancellationFee;
                }
                order.status = request.status;
                order.cancelledByClient = true;
                order.endTime = System.currentTimeMillis();
                break;
            case SET_TIP:
                if (!order.tipsAllowed || isOver(order) || request.tipPercent < 0) {
                    return new BooleanResult(false);
                }
                order.tipPercent = request.tipPercent;
                break;
            case REMOVE:
                if (!isOver(order)) {
                    return new BooleanResult(false);
                }
                orders.remove(order.orderId);
                return new BooleanResult(true);
            case ORDER_AGAIN:
                if (order.status != OrderStatus.CANCELLED_SEARCH_EXCEEDED) {
                    return new BooleanResult(false);
                }
                OrderMessage copy = copyRide(order);
                copy.tipPercent = request.tipPercent;
                if (request.params != null) {
                    copy.vehicleType = request.params.vehicleType;
                    copy.serviceFilter = request.params.serviceFilter;
                }
                return add(copy);
            default:
                return new BooleanResult(false);
        }
        server.push(order);
        return new BooleanResult(true);
    }

    /**
     * The simulated driver's offer for a searching order: its fare, or a start fare while the fare
     * is not known, for half a minute; withdrawn once the search ends.
     */
    private static PreofferState preoffer(OrderMessage order, boolean withdrawn) {
        PreofferState offer = new PreofferState();
        offer.preofferId = order.orderId + "-" + DRIVER_ID;
        offer.orderId = order.orderId;
        offer.driverId = DRIVER_ID;
        offer.price = order.price > 0 ? order.price : START_FARE;
        offer.currency = order.currency;
        offer.priceText = "fixed";
        offer.description = order.pickupAddress;
        offer.expiresAt = System.currentTimeMillis() + OFFER_TIME_MS;
        offer.withdrawn = withdrawn;
        return offer;
    }

    /**
     * A new order for now with the same route, class and terms as the given one.
     */
    private static OrderMessage copyRide(OrderMessage order) {
        OrderMessage copy = new OrderMessage();
        copy.pickupLat = order.pickupLat;
        copy.pickupLng = order.pickupLng;
        copy.pickupAddress = order.pickupAddress;
        copy.dropoffLat = order.dropoffLat;
        copy.dropoffLng = order.dropoffLng;
        copy.dropoffAddress = order.dropoffAddress;
        copy.vehicleType = order.vehicleType;
        copy.serviceFilter = order.serviceFilter;
        copy.currency = order.currency;
        copy.cancellationFee = order.cancellationFee;
        copy.tipsAllowed = order.tipsAllowed;
        copy.waitTimeout = order.waitTimeout;
        copy.minCancelDistance = order.minCancelDistance;
        return copy;
    }

    private static boolean isOver(OrderMessage order) {
        return OrderStatuses.isFinished(order.status);
    }
}
