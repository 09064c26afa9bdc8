/*
 * Holds the class, controller id and transition of a launch asked for while no activity was
 * resumed, so that ActivityOverlayNavigator.onResume can replay the launch later.
 */
package unnamed;

import android.app.Activity;

class PendingLaunch< TActivity extends Activity >
{

	final ActivityOverlayNavigator navigator;
	final Class< TActivity > activityClass;
	final int controllerId;
	final Transition transition;

	PendingLaunch( final ActivityOverlayNavigator navigator, final Class activityClass, final int controllerId, final Transition transition )
	{
		this.navigator = navigator;
		this.activityClass = activityClass;
		this.controllerId = controllerId;
		this.transition = transition;
	}

}
