/*
 * Adds one inflated badge view to the application's WindowManager as a window of its own. shown
 * tracks whether it is attached, so show, hide and updatePosition can be called again and again
 * without adding or removing the view twice. Every placement recomputes the layout params from the
 * given activity's visible frame.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

/**
 * The DEMO badge drawn over every screen of the app, in a window of its own at the top right
 * corner. Needs the permission to draw over other apps.
 */
public class OverlayView
{
	private final WindowManager windowManager;
	private final View badge;
	private boolean shown;

	public OverlayView( final Activity activity )
	{
		// The window outlives single activities, so it belongs to the application.
		windowManager = (WindowManager) activity.getApplicationContext().getSystemService( Context.WINDOW_SERVICE );
		// Inflated without a parent, as the window manager becomes its parent on addView.
		badge = LayoutInflater.from( activity ).inflate( LayoutIds.demo_round_view, null );
	}

	public void show( final Activity activity )
	{
		// A second show only moves the window that exists, because adding a view that is already
		// added would fail.
		if ( shown )
		{
			updatePosition( activity );
		}
		else
		{
			windowManager.addView( badge, createLayoutParams( activity ) );
			shown = true;
		}
	}

	public void hide()
	{
		if ( shown )
		{
			windowManager.removeView( badge );
			shown = false;
		}
	}

	/**
	 * Keeps the badge below the status bar of the given activity, for instance after a rotation.
	 */
	public void updatePosition( final Activity activity )
	{
		if ( shown )
		{
			windowManager.updateViewLayout( badge, createLayoutParams( activity ) );
		}
	}

	@SuppressWarnings( "deprecation" )
	private static WindowManager.LayoutParams createLayoutParams( final Activity activity )
	{
		// TYPE_PHONE is deprecated, hence the suppression; Android O and later need
		// TYPE_APPLICATION_OVERLAY for such windows.
		final int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
				? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
				: WindowManager.LayoutParams.TYPE_PHONE;
		// Not focusable and not touchable, so input goes through to the app's own windows beneath
		// the badge.
		final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT );
		params.gravity = Gravity.TOP | Gravity.END;
		final Rect frame = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame( frame );
		// With TOP gravity, y is the offset from the top, and frame.top is where the activity's
		// visible area begins, below the status bar.
		params.y = frame.top;
		return params;
	}
}
