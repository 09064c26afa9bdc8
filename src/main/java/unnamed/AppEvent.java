/*
 * Holds a server base URL, always ending in a slash, and a process-wide bus that replays the last
 * posted configuration to consumers that register later. load reads the URL from resources and
 * posts it, and resolveUrl appends paths to the base URL.
 */
package unnamed;

import android.content.Context;

import com.lanviren.taxi.passenger.R;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A server configuration: the base URL of the app server, for example "http://host:8080/". Each
 * new configuration is posted on the bus, and what depends on the server's address registers
 * there.
 */
public class AppEvent {
    /**
     * Static, so every caller shares one bus and one last configuration.
     */
    private static final Bus BUS = new Bus();

    private final String baseUrl;

    public AppEvent(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public static Bus getBus() {
        return BUS;
    }

    /**
     * Posts the configuration of the setting: the string resource server_url.
     */
    public static void load(Context context) {
        BUS.post(new AppEvent(context.getString(R.string.server_url)));
    }

    /**
     * The URL of a path on the server: "api/log/" gives "http://host:8080/api/log/".
     */
    public String resolveUrl(String path) {
        return baseUrl + path;
    }

    @Override
    public String toString() {
        return "AppEvent{" + baseUrl + "}";
    }

    /**
     * Hands each posted configuration to every registered consumer. A consumer that registers
     * gets the last configuration at once.
     */
    public static final class Bus {
        private final TagLogger logger = LoggerFactory.getLogger(Bus.class);
        private final List<Consumer<? super AppEvent>> consumers = new CopyOnWriteArrayList<>();
        /**
         * The configuration replayed to consumers that register later; it stays null until the
         * first post.
         */
        private AppEvent last;

        /**
         * Synchronized with post, so a consumer that registers during a post cannot miss that
         * event or receive it twice.
         */
        public synchronized void register(Consumer<? super AppEvent> consumer) {
            consumers.add(consumer);
            if (last != null) {
                deliver(consumer, last);
            }
        }

        public synchronized void post(AppEvent event) {
            last = event;
            for (Consumer<? super AppEvent> consumer : consumers) {
                deliver(consumer, event);
            }
        }

        /**
         * Catches Exception, which the io.reactivex Consumer's accept may throw. A failing
         * consumer is logged, and the remaining consumers still get the event.
         */
        private void deliver(Consumer<? super AppEvent> consumer, AppEvent event) {
            try {
                consumer.accept(event);
            } catch (Exception e) {
                logger.warn("Failed to apply " + event, e);
            }
        }
    }
}
