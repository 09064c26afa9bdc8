/*
 * Makes onClick final and forwards it to the abstract onClicked, so subclasses cannot replace
 * onClick itself.
 */
package unnamed;

import android.view.View;

/**
 * A click listener whose subclasses say what a click does in onClicked.
 */
public abstract class BaseClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        onClicked(view);
    }

    public abstract void onClicked(View view);
}
