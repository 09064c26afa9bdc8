/*
 * Holds the passenger app's per-process state and routes most of its service interfaces to three
 * helpers: BookingClient for booking requests, WalletClient for payments and promotions, and
 * OrderStore for orders. The server connection is a ConnectionWrapper whose reset and close
 * actions post the connected flag to the main-thread scheduler, where connection listeners hear of
 * changes. request sends a message over that connection and completes its Maybe on the main
 * thread. Listeners added late get the known orders replayed at once, and a set of running order
 * ids drives the foreground switch.
 */
package unnamed;

import io.reactivex.Completable;

import org.json.JSONException;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The passenger app's actor: the app's state, one per process. It holds the connection to the
 * server, started when the first screen shows, and tells its listeners, on the main thread, when
 * the connection comes and goes. While an order runs it keeps the app in the foreground.
 */
public class PassengerState extends Actor<ActorListener, LocalizationManager> implements AppServices, OrderRepository, DataModel, PassengerConfiguration, BookingController, OrderState {

    private final AppComponent appComponent;
    /**
     * The main-thread scheduler; request results and connection changes are posted through it
     * before anyone hears of them.
     */
    private final MessageScheduler handler;
    private final LocalizationManager localizationManager;
    private final ConnectionWrapper connection;
    private final BookingClient booking;
    private AccountInfo accountInfo = new AccountInfo(AccountType.REGULAR);
    private final WalletClient wallet;
    /**
     * Given true when the first order starts running and false when the last one ends; see
     * setOrderRunning.
     */
    private final Consumer<Boolean> foreground;
    /**
     * A Set, so reporting the same order as running twice counts it once, and removing an unknown
     * id changes nothing.
     */
    private final Set<EntityId> runningOrders = new HashSet<>();
    private final AccountStore accountStore;
    private final AddressFormatter formatter = new AddressFormatter();
    private EntityId userId;
    private boolean started;
    /**
     * Written only inside tasks posted to handler, and compared there so that listeners hear of
     * real changes only.
     */
    private boolean connected;
    private final OrderStore orders;

    /**
     * @param foreground keeps the app in the foreground while given true
     */
    public PassengerState(AppComponent appComponent, Connector connector, Consumer<Boolean> foreground) {
        this.foreground = foreground;
        this.appComponent = appComponent;
        // handler must be set before the OrderStore below is created, since the store receives it.
        handler = appComponent.getHandler();
        accountStore = new AccountStore(appComponent.getKeyValueStore());
        localizationManager = new LocalizationManager(new LocaleResolver(appComponent.getLocaleProvider()));
        // BookingClient receives this before connection, orders and wallet are assigned, so it
        // must not use them while it is being built.
        booking = new BookingClient(this);
        connection = new ConnectionWrapper(connector) {
            @Override
            protected Completable createResetAction() {
                // Each completed reset reports the link as up, through postConnected, so listeners
                // hear of it on the main thread.
                return super.createResetAction().doOnComplete(() -> postConnected(true));
            }

            @Override
            protected Completable createCloseAction() {
                // Each completed close reports the link as down, again through the main thread.
                return super.createCloseAction().doOnComplete(() -> postConnected(false));
            }
        };
        orders = new OrderStore(this, handler);
        wallet = new WalletClient(this);
    }

    /**
     * Starts connecting to the server of the app's setting; later calls do nothing.
     */
    public void start() {
        // The started flag makes repeat calls do nothing, so connection.start runs at most once
        // per actor.
        if (!started) {
            started = true;
            connection.start();
        }
    }

    /**
     * The order code calls this, on the main thread, when an order becomes active (true) and when
     * it finishes (false). The app stays in the foreground while at least one order runs.
     */
    public void setOrderRunning(EntityId orderId, boolean running) {
        // Whether any order was running before this call, taken before the set changes.
        boolean wasRunning = !runningOrders.isEmpty();
        if (running) {
            runningOrders.add(orderId);
        } else {
            runningOrders.remove(orderId);
        }
        // The switch flips only when the set goes from empty to non-empty or back. For example,
        // starting A then B calls accept(true) once; ending A leaves B running and calls nothing;
        // ending B calls accept(false).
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
        // The reply listener may fire on any thread; posting to handler moves the completion or
        // failure onto the main thread.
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
            // Comparing with the last state drops repeats, so two resets in a row tell listeners
            // only once.
            if (connected != isConnected) {
                connected = isConnected;
                // Only ConnectionStateListener instances hear of the change; other actor listeners
                // are passed over.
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

    @Override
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
     * The wallet: stored cards, coupons and referral programmes, and payments.
     */
    public WalletClient getWallet() {
        return wallet;
    }

    @Override
    public Maybe<JoinReferralResult> joinReferral(String promoCode) {
        return wallet.joinReferral(promoCode);
    }

    @Override
    public Maybe<Boolean> applyCoupon(EntityId orderId, EntityId couponId, SearchRequest request) {
        return wallet.applyCoupon(orderId, couponId);
    }

    @Override
    public void addListener(ModelListener listener) {
        super.addListener(listener);
        // The wallet is handed each new model listener right after it is registered, through
        // replay.
        wallet.replay(listener);
    }

    @Override
    public void removeListener(ModelListener listener) {
        super.removeListener(listener);
    }

    @Override
    public String getJoinedPromoCode() {
        return wallet.getJoinedPromoCode();
    }

    @Override
    public JoinReferralResult getJoinReferralResult() {
        return wallet.getJoinReferralResult();
    }

    @Override
    public BookingContext getContext() {
        return wallet;
    }

    @Override
    public ShareConfig getShareConfig() {
        return wallet.getShareConfig();
    }

    // The booking's requests, made by BookingClient.

    /**
     * The app's services the actor was made with.
     */
    public AppComponent getAppComponent() {
        return appComponent;
    }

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
    public Maybe<EntityId> createOrder(List<Estimation> drivers, Promotion promotion) {
        return booking.createOrder(drivers, promotion);
    }

    @Override
    public Maybe<BooleanResult> cancelOrder(EntityId orderId, OrderStatus status, String comment) {
        return booking.cancelOrder(orderId, status, comment);
    }

    @Override
    public OrderSettings getOrderSettings() {
        return booking.getOrderSettings();
    }

    @Override
    public Set<EntityId> getExcludedDriverIds() {
        return booking.getExcludedDriverIds();
    }

    /**
     * Sets the signed-in passenger, whose storage the session keeps.
     */
    public void setUserId(EntityId userId) {
        this.userId = userId;
    }

    @Override
    public EntityId getUserId() {
        // null until setUserId is called.
        return userId;
    }

    @Override
    public KeyValueStore getStorage() {
        return appComponent.getKeyValueStore();
    }

    @Override
    public <T> T read(Class<T> type, String key) throws IOException {
        // A missing key yields null rather than an exception.
        String json = getStorage().get(key);
        try {
            return json != null ? MessageCodec.fromJson(json, type) : null;
        } catch (JSONException | IllegalArgumentException e) {
            // Parse failures become an IOException naming the expected type and the key, so
            // callers treat a corrupt entry like a failed read.
            throw new IOException("Not a " + type.getSimpleName() + " under " + key, e);
        }
    }

    @Override
    public void write(String key, Object value) {
        // The value is stored as its JSON text, the same form read parses back.
        getStorage().put(key, MessageCodec.toJson(value).toString());
    }

    @Override
    public AddressFormatter getFormatter() {
        return formatter;
    }

    @Override
    public Maybe<List<DriverPosition>> findDrivers(MapPoint point, int radius) {
        return getPlaces().findDrivers(point, radius);
    }

    @Override
    public Maybe<RegionInfoContainer> getRegionInfo(MapPoint point) {
        return getPlaces().getRegionInfo(point);
    }

    @Override
    public void notifyListeners(ListenerAction action) {
        dispatch(listener -> {
            // Only PlacesListener instances receive the action.
            if (listener instanceof PlacesListener) {
                action.accept(listener);
            }
        });
    }

    private PlaceService getPlaces() {
        // The place search must be a PlaceService; any other implementation makes this cast throw
        // ClassCastException.
        return (PlaceService) appComponent.getPlaceSearch();
    }

    /**
     * A listener of orders hears at once of every order known so far, as added.
     */
    @Override
    public void addListener(ActorListener listener) {
        super.addListener(listener);
        // orders is null only until the constructor reaches the OrderStore line, so the check
        // covers listeners added before then.
        if (listener instanceof OrderListener && orders != null) {
            // The new listener is handed the orders known so far, so a screen opened late does not
            // miss them.
            orders.replay((OrderListener) listener);
        }
        // A places adapter added after the wallet has loaded gets onStart at once.
        if (listener instanceof PlacesListenerAdapter && wallet.isLoaded()) {
            ((PlacesListenerAdapter) listener).onStart();
        }
    }

    @Override
    public AccountInfo getAccountInfo() {
        // REGULAR until setAccountInfo replaces it.
        return accountInfo;
    }

    /**
     * The passenger app shows the prices of the service classes.
     */
    @Override
    public AppConfig getConfig() {
        return new AppConfig(true);
    }

    /**
     * The sign-in tells which kind of account the passenger has.
     */
    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    @Override
    public java.util.HashSet<EntityId> getSelectedPaymentIds() {
        return wallet.getSelectedPaymentIds();
    }

    @Override
    public InfoHost getInfoHost() {
        return booking.getInfoHost();
    }

    /**
     * The drivers of the tariff; the server narrows them no further.
     */
    @Override
    public Maybe<List<Driver>> loadDrivers(Settings settings, GeoFix pickup, GeoFix dropoff, Long pickupTime,
                                           String candidateId, Set<EntityId> excludedDrivers) {
        return booking.loadDrivers(candidateId);
    }

    @Override
    public ReferralSettings getReferralSettings() {
        return wallet.getReferralSettings();
    }

    @Override
    public String getReferralCode() {
        return wallet.getReferralCode();
    }

    @Override
    public Maybe<ReferralValidation> validateReferralCode(String code) {
        // Goes through request, so the validation result arrives on the main thread.
        return request(new ReferralValidation(code));
    }

    /**
     * The confirm screen's trip info shows both the nearest driver's arrival and the price.
     */
    @Override
    public TripInfoSettings getTripInfoSettings() {
        return new TripInfoSettings(true, true);
    }

    /**
     * The coupons the passenger has used up; the server keeps none of them in the wallet.
     */
    @Override
    public java.util.HashSet<EntityId> getUsedCoupons() {
        // A new empty set on each call, so callers may change it without affecting anyone else.
        return new java.util.HashSet<>();
    }
}
