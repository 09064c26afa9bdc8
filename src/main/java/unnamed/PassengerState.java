package unnamed;

import io.reactivex.Completable;

/**
 * The passenger app's actor: the app's state, one per process. It holds the connection to the
 * server, started when the first screen shows, and tells its listeners, on the main thread, when
 * the connection comes and goes.
 */
public class PassengerState extends LocationTracker<TrackerListener, LocalizationManager> implements AppServices {

    private final MessageScheduler handler;
    private final LocalizationManager localizationManager;
    private final ConnectionWrapper connection;
    private final AccountStore accountStore;
    private boolean started;
    private boolean connected;

    public PassengerState(AppComponent appComponent, Connector connector) {
        handler = appComponent.getHandler();
        accountStore = new AccountStore(appComponent.getKeyValueStore());
        localizationManager = new LocalizationManager(new LocaleResolver(appComponent.getLocaleProvider()));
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
     * The scheduler of the main thread, where the actor tells its listeners.
     */
    public MessageScheduler getHandler() {
        return handler;
    }
}
