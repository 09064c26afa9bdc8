/*
 * Robolectric tests of the navigator taken from AppDriver's shared container. A screen is started
 * by an intent that carries a processor id registered in that container, and the new activity is
 * expected to pick up that same processor and attach itself as its view. The first test checks
 * that a launch asked for while no screen is resumed is held and fired only by the next resume.
 * The second records visibility reports through the listener and looks for the DEMO badge among
 * the window manager's views. open and hasBadge are the helpers both tests use.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanviren.taxi.android.presentation.AuthActivity;
import com.lanviren.taxi.android.presentation.GetInTouchActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The navigator: screens opened by their processor's id, launches kept until a screen resumes,
 * whether the app is on screen, and the DEMO badge.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {

    /** A processor of both screens used here. */
    static class Processor implements ProcessorCallback, GetInTouchCallback {
        /**
         * Holds the last view attached. detachView clears it whatever view it is given, so after a
         * screen goes away this is null.
         */
        Object view;

        @Override
        public void attachView(Object view) {
            this.view = view;
        }

        @Override
        public void detachView(Object view) {
            this.view = null;
        }

        @Override
        public void onItemClicked(int index) {
        }

        @Override
        public void onBack() {
        }
    }

    /**
     * Taken from the static container, so the tests and open share one registry of processor ids.
     */
    private final PassengerNavigator navigator = AppDriver.container().getNavigator();

    @Test
    public void screenOpensByIdOnceAScreenResumes() {
        ActivityController<GetInTouchActivity> first = open(new Processor());
        // With the only screen paused, nothing is resumed to start from, so the showAuth call
        // below must be kept rather than dropped; the null next-started-activity check proves
        // nothing launched yet.
        first.pause();
        Processor processor = new Processor();
        int id = AppDriver.container().register(processor);
        navigator.showAuth(id, Transition.DEFAULT_SYSTEM);
        assertNull(shadowOf(first.get()).getNextStartedActivity());

        // Resuming is what fires the held launch. Its intent is then built into a real
        // AuthActivity, which must resolve the id to the processor registered above and attach to
        // it.
        first.resume();
        Intent launch = shadowOf(first.get()).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), launch.getComponent().getClassName());
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, launch).setup().get();
        assertSame(processor, auth.getCallback());
        assertSame(auth, processor.view);
    }

    @Test
    public void visibilityIsReportedAndTheDemoBadgeShowsOnScreen() {
        // The badge is only expected in the window manager while drawing overlays is allowed, so
        // the shadow setting is turned on first.
        ShadowSettings.setCanDrawOverlays(true);
        List<Boolean> visible = new ArrayList<>();
        navigator.setVisibilityListener(visible::add);
        ActivityController<GetInTouchActivity> screen = open(new Processor());
        navigator.setOverlayEnabled(true);
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        assertTrue(hasBadge(((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()));

        screen.pause();
        // The expected reports are a false before the screen is resumed, a true once it is, and a
        // false after the pause. The badge must be gone at that point too.
        assertEquals(Arrays.asList(false, true, false), visible);
        assertFalse(hasBadge(((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()));
    }

    private static ActivityController<GetInTouchActivity> open(Processor processor) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetInTouchActivity.class)
                .putExtra(ActorContainer.CONTROLLER_ID, AppDriver.container().register(processor));
        return Robolectric.buildActivity(GetInTouchActivity.class, intent).setup();
    }

    /**
     * Returns true if any window view holds a TextView with the badge id whose text is DEMO, and
     * false for an empty list. contentEquals compares against any CharSequence, so styled text
     * also matches.
     */
    private static boolean hasBadge(List<View> views) {
        for (View view : views) {
            // findViewById searches the view and its descendants and gives null when the id is
            // absent, which the check below allows for.
            TextView text = (TextView) view.findViewById(ViewIds.demo_round_view_text);
            if (text != null && "DEMO".contentEquals(text.getText())) {
                return true;
            }
        }
        return false;
    }
}
