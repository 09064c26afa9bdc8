package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The passenger app's navigator. It is meant to be the ActivityOverlayNavigator with the passenger
 * app's own pages added; ActivityOverlayNavigator opens the shared sign-in and card screens, and it
 * joins the build when those screens do. Until then this navigator opens the passenger's own pages
 * from the screen on top, and closes them.
 */
public class PassengerNavigator implements ChildManager {

    private final List<Activity> screens = new ArrayList<>();
    private final List<Intent> pendingLaunches = new ArrayList<>();
    private final List<Transition> pendingTransitions = new ArrayList<>();
    private Activity resumedActivity;

    @Override
    public void attach(Activity activity) {
        screens.add(activity);
    }

    @Override
    public void onResume(Activity activity) {
        resumedActivity = activity;
        List<Intent> launches = new ArrayList<>(pendingLaunches);
        List<Transition> transitions = new ArrayList<>(pendingTransitions);
        pendingLaunches.clear();
        pendingTransitions.clear();
        for (int i = 0; i < launches.size(); i++) {
            start(activity, launches.get(i), transitions.get(i));
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    @Override
    public void closePage(int controllerId, Transition transition) {
        for (Iterator<Activity> it = screens.iterator(); it.hasNext(); ) {
            Activity screen = it.next();
            if (screen.isFinishing() || screen.isDestroyed()) {
                it.remove();
            } else if (screen.getIntent().getIntExtra(ActorContainer.CONTROLLER_ID, ActorContainer.NO_ID) == controllerId) {
                it.remove();
                screen.finish();
                if (transition != Transition.DEFAULT_SYSTEM) {
                    screen.overridePendingTransition(TransitionAnimations.enterAnimation(transition),
                            TransitionAnimations.exitAnimation(transition));
                }
            }
        }
    }

    /**
     * Starts the screen bound to the processor registered under controllerId, from the resumed
     * screen; while none is resumed, on the next resume.
     */
    protected <TActivity extends Activity> void launchActivity(Class<TActivity> activityClass, int controllerId, Transition transition) {
        Intent intent = new Intent().putExtra(ActorContainer.CONTROLLER_ID, controllerId);
        intent.setClassName(activityClass.getPackage().getName(), activityClass.getName());
        if (resumedActivity != null) {
            start(resumedActivity, intent, transition);
        } else {
            pendingLaunches.add(intent);
            pendingTransitions.add(transition);
        }
    }

    private static void start(Activity from, Intent intent, Transition transition) {
        from.startActivity(new Intent(intent).setClassName(from, intent.getComponent().getClassName()));
        if (transition != Transition.DEFAULT_SYSTEM) {
            from.overridePendingTransition(TransitionAnimations.enterAnimation(transition),
                    TransitionAnimations.exitAnimation(transition));
        }
    }
}
