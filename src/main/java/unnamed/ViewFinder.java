/*
 * Abstracts looking up a view by resource id.
 */
package unnamed;

import android.view.View;

public interface ViewFinder {
	View findViewById(int resId);
}
