/*
 * Default log sink that forwards INFO and above to logcat, with any error's stack trace.
 */
package unnamed;

import android.util.Log;

/**
 * Receives what the app's loggers write. This one writes INFO and above to the Android log.
 */
public class LoggingPlugin {

    /**
     * @param level one of android.util.Log's levels, VERBOSE to ERROR
     */
    public boolean isLoggable(int level) {
        // VERBOSE and DEBUG are dropped; INFO, WARN and ERROR pass.
        return level >= Log.INFO;
    }

    public void log(int level, String tag, String message, Throwable error) {
        // With an error the stack trace follows the message on a new line, in one log entry.
        Log.println(level, tag, error == null ? message : message + '\n' + Log.getStackTraceString(error));
    }
}
