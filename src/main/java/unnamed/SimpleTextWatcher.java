/*
 * An adapter over FieldWatcher whose subclasses implement only onTextChanged.
 */
package unnamed;

import android.text.Editable;

/**
 * A field watcher that hears only onTextChanged; the other two calls do nothing.
 */
public abstract class SimpleTextWatcher implements FieldWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Redeclared abstract so that a subclass cannot compile without it.
     */
    @Override
    public abstract void onTextChanged(CharSequence s, int start, int before, int count);

    @Override
    public void afterTextChanged(Editable s) {
    }
}
