package unnamed;

import android.app.Activity;

import com.lanviren.taxi.passenger.presentation.PassengerPickupActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The passenger app's navigator: the ActivityOverlayNavigator, which opens the screens from the
 * one on top (or on the next resume while none is), with the passenger's pages closed by id.
 */
public class PassengerNavigator extends ActivityOverlayNavigator implements ChildManager {

    private final List<Activity> screens = new ArrayList<>();

    @Override
    public void attach(Activity activity) {
        super.attach(activity);
        screens.add(activity);
    }

    /**
     * The main screen: the map, where the pickup is set.
     */
    public void showMainScreen(int controllerId, Transition transition) {
        launchActivity(PassengerPickupActivity.class, controllerId, transition);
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
}
