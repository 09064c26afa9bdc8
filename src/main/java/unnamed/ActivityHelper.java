/*
 * Static helpers that the activities share. Each toolbar helper first looks up the view with id
 * ViewIds.toolbar and does nothing when the layout lacks it. setActionBarVisible acts on whatever
 * action bar the activity has, such as the one setupToolbar installs. The message, launch and
 * inflate helpers stand on their own.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanviren.taxi.passenger.R;

/**
 * Screen set-up shared by the activities: the toolbar as action bar, shared frames around a
 * layout, and short messages.
 */
public class ActivityHelper {

    /**
     * Makes the layout's toolbar the activity's action bar. A layout without one is left as it is.
     */
    public static void setupToolbar(AppCompatActivity activity) {
        Toolbar toolbar = (Toolbar) activity.findViewById(ViewIds.toolbar);
        if (toolbar != null) {
            activity.setSupportActionBar(toolbar);
        }
    }

    /**
     * Shows or hides the action bar the toolbar was set up as.
     */
    public static void setActionBarVisible(AppCompatActivity activity, boolean visible) {
        ActionBar actionBar = activity.getSupportActionBar();
        // getSupportActionBar gives null when the activity has no action bar, and the call then
        // does nothing.
        if (actionBar != null) {
            if (visible) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    /**
     * Lifts the toolbar above the content, so it casts its shadow on it.
     */
    public static void initToolbarShadow(Activity activity) {
        View toolbar = activity.findViewById(ViewIds.toolbar);
        if (toolbar != null) {
            // The elevation comes from a dimension resource, which getDimension converts to
            // pixels.
            ViewCompat.setElevation(toolbar, activity.getResources().getDimension(R.dimen.toolbar_elevation));
        }
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts an activity of another app; when none can handle the intent, the failure text is
     * shown instead.
     */
    public static void startActivity(Context context, Intent intent, int failureMessageRes) {
        try {
            // Only ActivityNotFoundException is caught, and the toast then shows the given string
            // resource in place of the other app.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, failureMessageRes, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inflates a frame layout and the content layout into the frame's content container.
     */
    protected static View inflate(LayoutInflater inflater, int frameLayoutRes, int contentLayoutRes) {
        // With a null parent the frame is inflated unattached, so the caller decides where it
        // goes.
        View frame = inflater.inflate(frameLayoutRes, null);
        ViewGroup content = (ViewGroup) frame.findViewById(R.id.frame_content);
        // The frame layout must hold a view group with id frame_content. The content is attached
        // inside it, and the frame, not the content, is returned.
        inflater.inflate(contentLayoutRes, content, true);
        return frame;
    }
}
