/*
 * Debounces by uptime: onClick hands a click to the subclass's onClicked only when no click was
 * taken in the last REPEAT_MS.
 */
package unnamed;

import android.view.View;

/**
 * A click listener that takes only the first of several clicks that come within half a second,
 * so a double tap acts once.
 */
public abstract class AbstractClickListener implements View.OnClickListener {

    private static final long REPEAT_MS = 500;
    private long lastClick;

    @Override
    public final void onClick(View v) {
        long now = android.os.SystemClock.uptimeMillis();
        // The window runs from the last taken click: clicks at 1000, 1300 and 1600 ms run
        // onClicked at 1000 and 1600 only.
        if (lastClick == 0 || now - lastClick >= REPEAT_MS) {
            lastClick = now;
            onClicked(v);
        }
    }

    public abstract void onClicked(View v);
}
