/*
 * Keeps one shared, process-wide set of debugging flags behind getInstance.
 */
package unnamed;

/**
 * Switches for debugging, all off by default.
 */
public final class DebugSettings {
    /**
     * Created eagerly when the class loads, so every caller gets this one instance.
     */
    private static final DebugSettings INSTANCE = new DebugSettings();

    /**
     * Logs each frame written to a connection and when it was flushed.
     */
    public volatile boolean flushTracing;

    public static DebugSettings getInstance() {
        return INSTANCE;
    }
}
