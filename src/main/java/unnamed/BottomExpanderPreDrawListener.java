/*
 * Runs once, before the next draw after it is registered. It unregisters itself, measures how much
 * taller the window content is than the confirm screen root, and adds that gap to the expander's
 * height.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Once the confirm screen is measured, lets the space under its options grow so the confirm
 * button sits at the bottom of the screen: the expander takes whatever height the content leaves.
 * It acts on the first drawing only.
 */
public class BottomExpanderPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private final Activity activity;
    private final View expander;

    public BottomExpanderPreDrawListener(Activity activity, View expander) {
        this.activity = activity;
        this.expander = expander;
    }

    @Override
    public boolean onPreDraw() {
        // Removing the listener first keeps it one-shot, even on the early returns below.
        expander.getViewTreeObserver().removeOnPreDrawListener(this);
        View content = activity.findViewById(android.R.id.content);
        View root = activity.findViewById(ViewIds.confirm_booking_root_view);
        // Returning true lets this frame draw unchanged when either view is missing or not yet
        // measured.
        if (content == null || root == null || root.getHeight() == 0) {
            return true;
        }
        int free = content.getHeight() - root.getHeight();
        if (free > 0) {
            // With content at 1800 and root at 1500 pixels, 300 is added. Returning false then
            // skips this frame so that the resized layout is what gets drawn.
            expander.getLayoutParams().height = expander.getHeight() + free;
            expander.requestLayout();
            return false;
        }
        return true;
    }
}
