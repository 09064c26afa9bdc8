package unnamed;

import io.reactivex.Completable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The passenger app's actor: the app's state, one per process. It holds the connection to the
 * server, started when the first screen shows, and tells its listeners, on the main thread, when
 * the connection comes and goes. While an order runs it keeps the app in the foreground.
 */
public class PassengerState extends LocationTracker<TrackerListener, LocalizationManager> implements AppServices, SessionHost {

    private final MessageScheduler handler;
    private final LocalizationManager localizationManager;
    private final ConnectionWrapper connection;
    private final BookingClient booking;
    private final Consumer<Boolean> foreground;
    private final Set<CardId> runningOrders = new HashSet<>();
    private final AccountStore accountStore;
    private boolean started;
    private boolean connected;
    private final KeyValueStore keyValueStore;
    private final OrderStore orders;

    /**
     * @param foreground keeps the app in the foreground while given true
     */
    public PassengerState(AppComponent appComponent, Connector connector, Consumer<Boolean> foreground) {
        this.foreground = foreground;
        handler = appComponent.getHandler();
        accountStore = new AccountStore(appComponent.getKeyValueStore());
        localizationManager = new LocalizationManager(new LocaleResolver(appComponent.getLocaleProvider()));
        booking = new BookingClient(this);
        connection = new ConnectionWrapper(connector) {
            @Override
            protected Completable createResetAction() {
                return super.createResetAction().doOnComplete(() -> postConnected(true));
            }

            @Override
            protected Completable createCloseAction() {
                return super.createCloseAction().doOnComplete(() -> postConnected(false));
            }
        };
        keyValueStore = appComponent.getKeyValueStore();
        orders = new OrderStore(this, handler);
    }

    /**
     * Starts connecting to the server of the app's setting; later calls do nothing.
     */
    public void start() {
        if (!started) {
            started = true;
            connection.start();
        }
    }

    /**
     * The order code calls this, on the main thread, when an order becomes active (true) and when
     * it finishes (false). The app stays in the foreground while at least one order runs.
     */
    public void setOrderRunning(CardId orderId, boolean running) {
        boolean wasRunning = !runningOrders.isEmpty();
        if (running) {
            runningOrders.add(orderId);
        } else {
            runningOrders.remove(orderId);
        }
        if (runningOrders.isEmpty() == wasRunning) {
            foreground.accept(!wasRunning);
        }
    }

    public ConnectionWrapper getConnection() {
        return connection;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Sends a request to the server; the result ends with the reply on the main thread.
     */
    public <T extends Message> Maybe<T> request(Message message) {
        SettableMaybe<T> result = new SettableMaybe<>(true);
        connection.<T>sendRequest(message).addListener(reply -> handler.post(() -> {
            if (reply.isSuccess()) {
                result.complete(reply.getResult());
            } else {
                result.fail(reply.getError());
            }
        }));
        return result;
    }

    @Override
    public LocalizationManager getLocalizationManager() {
        return localizationManager;
    }

    private void postConnected(boolean isConnected) {
        handler.post(() -> {
            if (connected != isConnected) {
                connected = isConnected;
                dispatch(listener -> {
                    if (listener instanceof ConnectionStateListener) {
                        ((ConnectionStateListener) listener).onConnectionChanged(isConnected);
                    }
                });
            }
        });
    }

    @Override
    public AccountStore getAccountStore() {
        return accountStore;
    }

    /**
     * The passenger's orders.
     */
    public OrderStore getOrderStore() {
        return orders;
    }

    /**
     * One page of the passenger's order history (OrderRepository).
     */
    public Maybe<List<Order>> getOrders(long beforeSortTime) {
        return orders.getOrders(beforeSortTime);
    }

    /**
     * The scheduler of the main thread, where the actor tells its listeners.
     */
    public MessageScheduler getHandler() {
        return handler;
    }

    /**
     * The app's store of small values.
     */
    public KeyValueStore getKeyValueStore() {
        return keyValueStore;
    }

    /**
     * A listener of orders hears at once of every order known so far, as added.
     */
    @Override
    public void addListener(TrackerListener listener) {
        super.addListener(listener);
        if (listener instanceof OrderListener && orders != null) {
            orders.replay((OrderListener) listener);
        }
    }

    // The booking's requests, made by BookingClient.

    public BookingClient getBooking() {
        return booking;
    }

    @Override
    public Maybe<BookingProtocol.TariffsReply> loadTariffs(GeoFix point) {
        return booking.loadTariffs(point);
    }

    @Override
    public Maybe<PriceEstimate> getPrice(GeoFix pickup, RequestParams serviceClass, EstimationData drive) {
        return booking.getPrice(pickup, serviceClass, drive);
    }

    @Override
    public Maybe<List<Driver>> search(SearchRequest request) {
        return booking.search(request);
    }

    @Override
    public Maybe<TimestampsResponse> getTimestamps(String isoTime, String location) {
        return booking.getTimestamps(isoTime, location);
    }

    @Override
    public SyncedClock getClock() {
        return connection.getClock();
    }

    @Override
    public Maybe<CardId> createOrder(List<Estimation> drivers, Promotion promotion) {
        return booking.createOrder(drivers, promotion);
    }

    @Override
    public Maybe<BooleanResult> cancelOrder(CardId orderId, OrderStatus status, String comment) {
        return booking.cancelOrder(orderId, status, comment);
    }

    @Override
    public OrderSettings getOrderSettings() {
        return booking.getOrderSettings();
    }

    @Override
    public Set<CardId> getExcludedDriverIds() {
        return booking.getExcludedDriverIds();
    }
}
