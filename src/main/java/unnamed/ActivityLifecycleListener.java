/*
 * A callback told of each resume or pause, with the activity concerned.
 */
package unnamed;

import android.app.Activity;

/**
 * Hears a screen being resumed (isResumed true) or paused.
 */
public interface ActivityLifecycleListener {
    void onActivityStateChanged(Activity activity, boolean isResumed);
}
