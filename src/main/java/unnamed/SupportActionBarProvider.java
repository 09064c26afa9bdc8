/*
 * Combines dialog management and view lookup with access to the support action bar.
 */
package unnamed;

import android.support.v7.app.ActionBar;

public interface SupportActionBarProvider extends DialogManager, ViewFinder {

	ActionBar getSupportActionBar();

}
