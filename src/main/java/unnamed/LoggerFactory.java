/*
 * Static hub that hands out tagged loggers and fans their output out to the registered plugins.
 * TagLogger instances share the global plugin list through isLoggable and log, so a plugin added
 * later also receives output from loggers made earlier.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Makes the app's loggers and passes what they write to every plugin added.
 */
public final class LoggerFactory {

    /**
     * Copy-on-write lets isLoggable and log iterate without locking while plugins are added from
     * other threads.
     */
    private static final List<LoggingPlugin> plugins = new CopyOnWriteArrayList<>();

    private LoggerFactory() {
    }

    public static void addPlugin(LoggingPlugin plugin) {
        plugins.add(plugin);
    }

    /**
     * @param owner the object that logs, or its class; the logger's tag is the class name without
     *              the package
     */
    public static TagLogger getLogger(Object owner) {
        // Accepts a Class or any instance; a null owner throws NullPointerException.
        String name = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getName();
        // Only the part after the last dot is kept, so "com.example.Foo" gives "Foo" and a nested
        // class gives "Outer$Inner"; a name without a dot is kept whole, since lastIndexOf gives
        // -1.
        return new TagLogger(name.substring(name.lastIndexOf('.') + 1));
    }

    /**
     * True if at least one plugin accepts the level; with no plugins added nothing is loggable.
     */
    static boolean isLoggable(int level) {
        for (LoggingPlugin plugin : plugins) {
            if (plugin.isLoggable(level)) {
                return true;
            }
        }
        return false;
    }

    static void log(int level, String tag, String message, Throwable error) {
        // Each plugin filters by its own threshold, so one message may reach some plugins and not
        // others.
        for (LoggingPlugin plugin : plugins) {
            if (plugin.isLoggable(level)) {
                plugin.log(level, tag, message, error);
            }
        }
    }
}
