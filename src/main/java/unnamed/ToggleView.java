/*
 * Base for view wrappers that hold a checked flag: setChecked sets it and redraws without
 * notifying anyone, while toggle flips it, redraws, then reports the new state to the listener.
 * Subclasses supply updateView.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public abstract class ToggleView<TView extends View> extends ViewWrapper<TView> implements Toggleable {

    private Consumer<Boolean> listener;
    protected boolean checked = false;

    public ToggleView(Activity activity, int viewId) {
        super(activity, viewId);
    }

    public ToggleView(View view, int viewId) {
        super(view, viewId);
    }

    @Override
    public void setOnToggleListener(Consumer<Boolean> listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(Boolean value) {
        // A null value counts as unchecked.
        checked = value != null ? value : false;
        updateView();
    }

    protected void toggle() {
        checked = !checked;
        updateView();
        if (listener != null) listener.accept(checked);
    }

    protected abstract void updateView();
}
