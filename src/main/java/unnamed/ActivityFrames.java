/*
 * Wraps a caller's layout in a shared frame layout, sets the result as the activity's content
 * view, then sets up the toolbar and returns the frame root.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class ActivityFrames extends ActivityHelper {
    public static View setToolbarFrame(Activity activity, int toolbarLayoutRes)
    {
        View toolbarFrame = inflate(activity.getLayoutInflater(), LayoutIds.activity_toolbar_frame, toolbarLayoutRes);
        activity.setContentView(toolbarFrame);
        // Runs after setContentView; the cast throws ClassCastException for a non-AppCompat
        // activity.
        setupToolbar((AppCompatActivity) activity);
        return toolbarFrame;
    }

    public static View setSideMenuFrame(Activity activity, int sideMenuLayoutRes)
    {
        View sideMenuFrame = inflate(activity.getLayoutInflater(), LayoutIds.activity_side_menu_toolbar_frame, sideMenuLayoutRes);
        activity.setContentView(sideMenuFrame);
        setupToolbar((AppCompatActivity) activity);
        return sideMenuFrame;
    }
}
