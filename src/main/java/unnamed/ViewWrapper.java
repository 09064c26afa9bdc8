/*
 * Holds one Android view, given directly or found by id in an activity or parent view, and maps
 * visibility and enabled state onto it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public class ViewWrapper<TView extends View> implements ViewControl {

    protected TView view;

    public ViewWrapper(TView view) {
        this.view = view;
    }

    public ViewWrapper(Activity activity, int viewId) {
        this.view = (TView) activity.findViewById(viewId);
    }

    public ViewWrapper(View view, int viewId) {
        this.view = (TView) view.findViewById(viewId);
    }

    @Override
    public void setVisible(boolean value) {
        // Hidden means GONE, so the view also gives up its layout space.
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEnabled(boolean value) {
        view.setEnabled(value);
    }
}
