/*
 * Declares the calls a screen makes to the navigator: attach, resume, pause and configuration
 * changes, each with its Activity, plus closePage for closing the screens under a controller id.
 * Implementations decide what each call does.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * The navigator as the screens see it: each screen reports its life to it, so that it knows the
 * activity to start the next screen from.
 */
public interface ChildManager
{
	void attach( Activity activity );

	void onResume( Activity activity );

	void onPause( Activity activity );

	void onConfigurationChanged( Activity activity, Configuration newConfig );

	/**
	 * Closes the screens bound to the processor registered under controllerId, with the
	 * transition's exit animation.
	 */
	void closePage( int controllerId, Transition transition );
}
