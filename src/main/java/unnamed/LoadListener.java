/*
 * Callback receiving a support Loader and its data when loading completes.
 */
package unnamed;

import android.support.v4.content.Loader;

public interface LoadListener<D> {
  void onLoadComplete(final Loader<D> loader, final D data);
}
