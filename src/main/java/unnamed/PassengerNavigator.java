package unnamed;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * The passenger app's navigator. It is meant to be the ActivityOverlayNavigator with the passenger
 * app's own pages added; ActivityOverlayNavigator opens the shared sign-in and card screens, and it
 * joins the build when those screens do. Until then this navigator opens no screen and only hears
 * the screens' life.
 */
public class PassengerNavigator implements ChildManager {

    @Override
    public void attach(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }
}
