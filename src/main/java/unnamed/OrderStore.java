/*
 * Keeps one Order object per order id in an insertion-ordered map and refreshes it in place from
 * the server's OrderMessages, whether they arrive as pushes, in the list asked for on each
 * connect, or in history pages. Pushes are posted through the MessageScheduler first. update then
 * fills the Order through apply, tells the actor whether the order runs, and dispatches added or
 * changed to every OrderListener. Change requests go out through the actor's request, and of them
 * only removal edits the map here, after the server answers true. The static block registers the
 * message types with MessageCodec when the class is initialised.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The passenger's orders as the app knows them, kept in step with the server: the orders the
 * server pushes (each change of an order comes as an OrderMessage), the orders not over yet listed
 * again on each connect, the drivers' offers for searching orders (PreofferState pushes, kept by
 * PreoffersManager), and the server's requests about orders. An order keeps one Order object
 * for as long as the app knows it, changed in place. The actor's OrderListeners hear, on the main
 * thread, of each order added, changed or removed, and the actor keeps the app in the foreground
 * while an order runs.
 */
public class OrderStore implements ConnectionStateListener {

    static {
        MessageCodec.register(OrderMessage.class);
        MessageCodec.register(OrderListRequest.class);
        MessageCodec.register(OrderListReply.class);
        MessageCodec.register(OrderChangeRequest.class);
        MessageCodec.register(BooleanResult.class);
        MessageCodec.register(PreofferState.class);
    }

    /**
     * Gives the connection, requests, listener dispatch and the running flag; the store registers
     * itself on it as a connection listener.
     */
    private final PassengerState actor;
    /**
     * Keyed by order id; a LinkedHashMap, so getKnownOrders and replay return orders in the order
     * they were first put. Entries leave only through removeFromHistory.
     */
    private final Map<EntityId, Order> orders = new LinkedHashMap<>();
    private final PreoffersManager preoffers;

    public OrderStore(PassengerState actor, MessageScheduler handler) {
        this.actor = actor;
        preoffers = new PreoffersManager(actor);
        actor.addListener(this);
        // Pushes are handed to the scheduler rather than handled on the subscribing thread, so the
        // map and the preoffers change where the handler runs them.
        actor.getConnection().pushes().subscribe(message -> {
            if (message instanceof OrderMessage) {
                handler.post(() -> update((OrderMessage) message));
            } else if (message instanceof PreofferState) {
                PreofferState state = (PreofferState) message;
                // A withdrawn offer is passed to PreoffersManager as null for its preoffer id, in
                // place of a state.
                handler.post(() -> preoffers.update(new EntityId(state.preofferId), state.withdrawn ? null : state));
            }
        });
    }

    /**
     * On each connect the orders not over yet are listed again, as they may have changed while
     * the app was away.
     */
    @Override
    public void onConnectionChanged(boolean connected) {
        if (connected) {
            // true asks for the orders not over yet and -1 for the newest, as in getOrders. A
            // failed reply is dropped and the map stays as it was.
            actor.<OrderListReply>request(new OrderListRequest(true, -1)).addListener(reply -> {
                if (reply.isSuccess()) {
                    for (OrderMessage message : reply.getResult().orders) {
                        // Each listed order goes through update, so an unknown one is added and
                        // announced as added, and a known one is overwritten and announced as
                        // changed.
                        update(message);
                    }
                }
            });
        }
    }

    /**
     * The drivers' offers for the searching orders.
     */
    public PreoffersManager getPreoffers() {
        return preoffers;
    }

    /**
     * The orders known now, in the order they became known.
     */
    public Collection<Order> getKnownOrders() {
        // A copy, so callers and replay can iterate while update or removal changes the map.
        return new ArrayList<>(orders.values());
    }

    /**
     * @return the order, or null when the app does not know it
     */
    public Order getOrder(EntityId orderId) {
        return orders.get(orderId);
    }

    /**
     * One page of the history, newest first: the orders sorted before beforeSortTime, or the
     * newest when it is -1. An empty page ends the history. Orders the app knows come as their
     * known objects.
     */
    public Maybe<List<Order>> getOrders(long beforeSortTime) {
        return actor.<OrderListReply>request(new OrderListRequest(false, beforeSortTime)).map(reply -> {
            List<Order> page = new ArrayList<>();
            for (OrderMessage message : reply.orders) {
                // Known orders are reused, so the page and the store share one object; unknown
                // ones get a fresh Order that is not put in the map.
                Order order = orders.get(new EntityId(message.orderId));
                if (order == null) {
                    order = new Order();
                }
                apply(order, message);
                page.add(order);
            }
            return page;
        });
    }

    /**
     * Cancels the order with a cancelled status; the change comes back as a push.
     */
    public Maybe<BooleanResult> changeStatus(Order order, OrderStatus status) {
        // The status travels on the request beside the CANCEL action; the map is not touched here.
        OrderChangeRequest request = new OrderChangeRequest(order.getOrderId().toString(), OrderChangeRequest.Action.CANCEL);
        request.status = status;
        return actor.request(request);
    }

    /**
     * Sets the tip of a running order, as a fraction of the fare.
     */
    public Maybe<BooleanResult> changeTip(Order order, double tipPercent) {
        OrderChangeRequest request = new OrderChangeRequest(order.getOrderId().toString(), OrderChangeRequest.Action.SET_TIP);
        request.tipPercent = tipPercent;
        return actor.request(request);
    }

    /**
     * Removes an order that is over from the history; once removed, the listeners hear of it.
     */
    public Maybe<BooleanResult> removeFromHistory(Order order) {
        Maybe<BooleanResult> result = actor.request(new OrderChangeRequest(order.getOrderId().toString(),
                OrderChangeRequest.Action.REMOVE));
        // The map changes only once the server answered with a true value; a failed request or a
        // false keeps the order and tells no listener.
        result.addListener(removed -> {
            if (removed.isSuccess() && removed.getResult().value) {
                // Removed before the dispatch, so a listener that reads getKnownOrders no longer
                // sees it.
                orders.remove(order.getOrderId());
                actor.dispatch(listener -> {
                    if (listener instanceof OrderListener) {
                        ((OrderListener) listener).onOrderRemoved(order);
                    }
                });
            }
        });
        return result;
    }

    /**
     * Orders the ride of an order whose search ran out again, in the given service class (null
     * keeps the order's) and with the given tip.
     *
     * @return the new order's id, or null when the server refused
     */
    public Maybe<EntityId> orderAgain(Order order, RequestParams params, double tipPercent) {
        OrderChangeRequest request = new OrderChangeRequest(order.getOrderId().toString(), OrderChangeRequest.Action.ORDER_AGAIN);
        request.params = params;
        request.tipPercent = tipPercent;
        // Any reply that is not an OrderMessage maps to null; the new order is not put in the map
        // here.
        return actor.<Message>request(request).map(reply -> reply instanceof OrderMessage
                ? new EntityId(((OrderMessage) reply).orderId) : null);
    }

    /**
     * Tells a listener added to the actor of every order known so far, as added.
     */
    void replay(OrderListener listener) {
        // Runs on the caller's thread and reports each known order with onOrderAdded only, never
        // onOrderChanged.
        for (Order order : getKnownOrders()) {
            listener.onOrderAdded(order);
        }
    }

    private void update(OrderMessage message) {
        // A message for an unknown id creates and stores the Order before apply, so added is fixed
        // before any field changes and decides which callback the listeners get.
        EntityId orderId = new EntityId(message.orderId);
        Order order = orders.get(orderId);
        boolean added = order == null;
        if (added) {
            order = new Order();
            orders.put(orderId, order);
        }
        apply(order, message);
        // Recomputed from the status just applied on every message: the order runs when its status
        // is neither future nor finished.
        actor.setOrderRunning(orderId, !OrderStatuses.isFuture(order.getStatus()) && !OrderStatuses.isFinished(order.getStatus()));
        // An effectively final copy for the lambda, since order is reassigned above.
        final Order changed = order;
        actor.dispatch(listener -> {
            if (listener instanceof OrderListener) {
                if (added) {
                    ((OrderListener) listener).onOrderAdded(changed);
                } else {
                    ((OrderListener) listener).onOrderChanged(changed);
                }
            }
        });
    }

    /**
     * Copies the server's state of an order into its Order.
     */
    static void apply(Order order, OrderMessage message) {
        // Every field is overwritten and the sub-objects (tariff, locations, driver, payment,
        // lists) are built anew on each call, so a driver or dropoff missing from the message
        // clears the earlier one.
        order.orderId = new EntityId(message.orderId);
        order.status = message.status;
        order.pending = OrderStatuses.isActive(message.status);
        order.future = message.future;
        Tariff tariff = new Tariff();
        tariff.cancellationFee = message.cancellationFee;
        tariff.tipsAllowed = message.tipsAllowed;
        order.tariff = tariff;
        order.createdTime = message.createdTime;
        order.sortTime = message.createdTime;
        order.pickupTime = message.pickupTime;
        order.startTime = message.startTime;
        order.arrivalTime = message.arrivalTime;
        order.transferStartTime = message.transferStartTime;
        order.endTime = message.endTime;
        order.waitTimeout = message.waitTimeout;
        order.minCancelDistance = (float) message.minCancelDistance;
        order.pickupLocation = new GeoFix(message.pickupLat, message.pickupLng, message.pickupTime);
        order.pickupDescription = message.pickupAddress;
        // The dropoff is known only when its latitude is non-null, while the pickup fix is always
        // built.
        order.destinationLocation = message.dropoffLat == null ? null
                : new GeoFix(message.dropoffLat, message.dropoffLng, message.pickupTime);
        // waypoints holds one point without a dropoff and two with it.
        order.waypoints = order.destinationLocation == null ? Arrays.asList(order.pickupLocation)
                : Arrays.asList(order.pickupLocation, order.destinationLocation);
        order.currency = message.currency == null ? null : new Currency(message.currency);
        // A price of zero or less means no price, which also makes tip, amount and balance null
        // below.
        order.price = message.price > 0 ? new Money(message.price, order.currency) : null;
        order.tipPercent = message.tipPercent;
        order.driverIds = message.driverId == null ? new ArrayList<EntityId>() : Arrays.asList(new EntityId(message.driverId));
        AssignedDriver driver = null;
        if (message.driverId != null) {
            driver = new AssignedDriver();
            driver.id = new EntityId(message.driverId);
            driver.name = message.driverName;
            driver.phone = message.driverPhone;
            driver.carInfo = message.carInfo;
            // The driver's fix is stamped with the device clock at the time of apply.
            driver.location = message.driverLat == null ? null : new GeoFix(message.driverLat, message.driverLng, System.currentTimeMillis());
        }
        order.assignedDriver = driver;
        order.destinationDescription = message.dropoffAddress;
        order.requestParams = message.vehicleType == null ? null : new RequestParams(message.vehicleType, message.serviceFilter);
        order.distance = message.distance;
        order.duration = message.duration;
        order.cardId = message.cardId == null ? null : new EntityId(message.cardId);
        order.couponId = message.couponId == null ? null : new EntityId(message.couponId);
        order.referralId = message.referralId == null ? null : new EntityId(message.referralId);
        PaymentInfo payment = null;
        if (message.paymentType != null) {
            payment = new PaymentInfo();
            payment.type = message.paymentType;
            payment.cardId = order.cardId;
            payment.status = message.paymentStatus;
        }
        order.paymentInfo = payment;
        // The card groups the ride takes, and what is due: the fare and its tip, until paid.
        order.cardIds = new ArrayList<>();
        if (message.cardGroups != null) {
            for (String group : message.cardGroups) {
                order.cardIds.add(new EntityId(group));
            }
        }
        // Worked example: price 1000 and tipPercent 0.15 give a tip of round(150.0) = 150 and an
        // amount of 1150; the balance is 1150 unless the payment status is PAID, in which case it
        // is null.
        order.tip = order.price == null ? null : new Money(Math.round(order.price.amount * order.tipPercent), order.currency);
        order.amount = order.price == null ? null : new Money(order.price.amount + order.tip.amount, order.currency);
        order.balance = message.paymentStatus == PaymentStatus.PAID ? null : order.amount;
    }
}
