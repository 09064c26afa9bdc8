/*
 * Reports a level as loggable only when it is below Log.INFO, so it passes VERBOSE and DEBUG and
 * holds back INFO and above.
 */
package unnamed;

import android.util.Log;

/**
 * Adds the levels below INFO (trace and debug) to the Android log.
 */
public class DebugPlugin extends LoggingPlugin {

    @Override
    public boolean isLoggable(int level) {
        return level < Log.INFO;
    }
}
