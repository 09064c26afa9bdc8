/*
 * Starts activities for screen changes and keeps one floating overlay view in step with the app's
 * resumed activities. The lifecycle callbacks record which activities are between onResume and
 * onPause, and which one is current. A launch starts from the current activity, or is queued until
 * the next onResume when none is resumed. Each resume, the final pause and each change of the
 * enabled flag pass through updateOverlay, which shows or hides the overlay; a configuration
 * change moves it. A listener is told when the app goes between having no resumed activity and
 * having some. attach or onResume must run before setOverlayEnabled.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;

import com.lanviren.taxi.android.presentation.AddCreditCardActivity;
import com.lanviren.taxi.android.presentation.AuthActivity;
import com.lanviren.taxi.android.presentation.GetInTouchActivity;
import com.lanviren.taxi.android.presentation.RegionPickerActivity;
import com.lanviren.taxi.android.presentation.SelectCompanyActivity;
import com.lanviren.taxi.android.presentation.SelectProfileActivity;
import com.lanviren.taxi.android.presentation.SignInStatusActivity;
import com.lanviren.taxi.android.presentation.SmsCodeActivity;
import com.lanviren.taxi.android.presentation.UserInfoActivity;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

@TargetApi( 15 )
public class ActivityOverlayNavigator implements ScreenNavigator
{

	/**
	 * Launches asked for while no activity was resumed, kept in request order; onResume replays
	 * them and then clears the list.
	 */
	private final List< PendingLaunch > pendingLaunches;
	/**
	 * Set by attach and by each onResume, and never cleared by onPause; it is the Intent context
	 * and the activity that starts each launch.
	 */
	private Activity currentActivity;
	private OverlayView overlayView;
	private boolean overlayEnabled;
	/**
	 * Activities resumed and not yet paused. When it is empty the app has no visible screen, and
	 * that emptiness decides between launching and queueing, between showing and hiding the
	 * overlay, and the value sent to the listener.
	 */
	private HashSet< Activity > activeActivities;
	private VisibilityListener visibilityListener;
	/**
	 * Last orientation seen; below API 24 it lets onConfigurationChanged skip changes that leave
	 * the orientation as it was.
	 */
	private int orientation;
	/**
	 * Overlay permission: null until the first updateOverlay call, then kept for this navigator's
	 * lifetime.
	 */
	private Boolean canDrawOverlays;


	public ActivityOverlayNavigator()
	{
		pendingLaunches = new LinkedList<>();
		activeActivities = new HashSet<>( 2 );
		canDrawOverlays = null;
	}

	public void attach( final Activity activity )
	{
		currentActivity = activity;
		orientation = currentActivity.getResources().getConfiguration().orientation;
	}

	public void onResume( final Activity activity )
	{
		currentActivity = activity;
		orientation = activity.getResources().getConfiguration().orientation;

		// Emptiness before the add means the app was hidden. After the add the set holds the
		// activity, so the end value is false, and the listener is told true only on the first
		// resume after every activity paused.
		boolean startVisibilityChanged = activeActivities.isEmpty();
		// Added before the queued launches replay: with an empty set, launchActivity would queue
		// each one again into the list being walked.
		activeActivities.add( activity );

		for ( PendingLaunch pendingLaunch : pendingLaunches )
		{
			launchActivity( pendingLaunch.activityClass, pendingLaunch.controllerId, pendingLaunch.transition );
		}
		pendingLaunches.clear();

		updateOverlay( activity, OverlayMode.VISIBILITY );

		boolean endVisibilityChanged = activeActivities.isEmpty();
		if ( startVisibilityChanged != endVisibilityChanged )
		{
			notifyVisibilityListener();
		}
	}

	public void onPause( final Activity activity )
	{
		activeActivities.remove( activity );
		// Only the last pause hides the overlay and tells the listener false; pausing one of two
		// resumed activities changes nothing. If the set was already empty, it hides the overlay
		// and reports false again.
		if ( activeActivities.isEmpty() )
		{
			updateOverlay( activity, OverlayMode.VISIBILITY );
			notifyVisibilityListener();
		}
	}

	public void onConfigurationChanged( final Activity activity, final Configuration newConfig )
	{
		// Below API 24 the overlay moves only when the orientation changes, for example portrait
		// to landscape. From API 24 on, every configuration change moves it.
		if ( orientation != newConfig.orientation || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N )
		{
			orientation = newConfig.orientation;
			updateOverlay( activity, OverlayMode.POSITION );
		}
	}

	@Override
	public void onStart()
	{
	}

	@Override
	public void onStop()
	{
	}

	@Override
	public void setOverlayEnabled( final boolean isEnabled )
	{
		overlayEnabled = isEnabled;
		// Reads currentActivity, so attach or onResume must have run first.
		updateOverlay( currentActivity, OverlayMode.VISIBILITY );
	}

	@Override
	public void setVisibilityListener( final VisibilityListener listener )
	{
		this.visibilityListener = listener;
		// Reports the present state at once: true if any activity is resumed. A listener set late
		// doesn't wait for the next change.
		notifyVisibilityListener();
	}

	/**
	 * Each show method maps to one activity class and goes through launchActivity, so the queueing
	 * rule holds for all of them.
	 */
	@Override
	public void showSelectProfile( final int controllerId, final Transition transition )
	{
		launchActivity( SelectProfileActivity.class, controllerId, transition );
	}

	@Override
	public void showSelectCompany( final int controllerId, final Transition transition )
	{
		launchActivity( SelectCompanyActivity.class, controllerId, transition );
	}

	@Override
	public void showUserInfo( final int controllerId, final Transition transition )
	{
		launchActivity( UserInfoActivity.class, controllerId, transition );
	}

	@Override
	public void showAuth( final int controllerId, final Transition transition )
	{
		launchActivity( AuthActivity.class, controllerId, transition );
	}

	@Override
	public void showSignInStatus( final int controllerId, final Transition transition )
	{
		launchActivity( SignInStatusActivity.class, controllerId, transition );
	}

	@Override
	public void showSmsCode( final int controllerId, final Transition transition )
	{
		launchActivity( SmsCodeActivity.class, controllerId, transition );
	}

	@Override
	public void showRegionPicker( final int controllerId, final Transition transition )
	{
		launchActivity( RegionPickerActivity.class, controllerId, transition );
	}

	@Override
	public void showGetInTouch( final int controllerId, final Transition transition )
	{
		launchActivity( GetInTouchActivity.class, controllerId, transition );
	}

	@Override
	public void showAddCreditCard( final int controllerId, final Transition transition )
	{
		launchActivity( AddCreditCardActivity.class, controllerId, transition );
	}

	protected < TActivity extends Activity > void launchActivity( final Class< TActivity > activityClass, final int controllerId, final Transition transition )
	{
		if ( !activeActivities.isEmpty() )
		{
			final Intent intent = new Intent( currentActivity, activityClass );
			// The controller id travels on the Intent under ActorContainer.CONTROLLER_ID for the
			// started activity to read.
			intent.putExtra( ActorContainer.CONTROLLER_ID, controllerId );
			currentActivity.startActivity( intent );
			// overridePendingTransition must follow startActivity to apply to this launch;
			// DEFAULT_SYSTEM keeps the platform animation.
			if ( transition != Transition.DEFAULT_SYSTEM )
			{
				currentActivity.overridePendingTransition( TransitionAnimations.enterAnimation( transition ),
						TransitionAnimations.exitAnimation( transition ) );
			}
		}
		else
		{
			// no resumed activity yet: launched on the next onResume
			pendingLaunches.add( new PendingLaunch( this, activityClass, controllerId, transition ) );
		}
	}

	@TargetApi( Build.VERSION_CODES.M )
	private static boolean canDrawOverlays( final Context context )
	{
		// Settings.canDrawOverlays exists only from API 23 (M); below that level the check is
		// skipped and true is returned.
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
				android.provider.Settings.canDrawOverlays( context );
	}

	private void updateOverlay( final Activity activity, final OverlayMode mode )
	{
		if ( canDrawOverlays == null )
			canDrawOverlays = ActivityOverlayNavigator.canDrawOverlays( activity );
		// Without the permission both modes do nothing, and no OverlayView is ever created.
		if ( canDrawOverlays )
		{
			switch ( mode )
			{
				case VISIBILITY:
					if ( overlayEnabled && !activeActivities.isEmpty() )
					{
						// Created from the first activity that shows it, then reused; show is
						// called with the current activity on every visibility update.
						if ( overlayView == null )
						{
							overlayView = new OverlayView( activity );
						}

						overlayView.show( activity );
					}
					else if ( overlayView != null )
						overlayView.hide();
					break;

				case POSITION:
					// POSITION never creates the view, so before the first show it does nothing.
					if ( overlayView != null )
						overlayView.updatePosition( activity );
					break;
			}
		}
	}

	private void notifyVisibilityListener()
	{
		if ( visibilityListener != null )
		{
			boolean isVisible = !activeActivities.isEmpty();
			visibilityListener.onVisibilityChanged( isVisible );
		}
	}

}
