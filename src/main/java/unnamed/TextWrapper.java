/*
 * Typed TextControl over a TextView that ViewWrapper finds by id inside the given parent view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Wraps a text view found inside another view.
 */
public class TextWrapper<TView extends TextView> extends ViewWrapper<TView> implements TextControl {

    public TextWrapper(View view, int viewId) {
        super(view, viewId);
    }
}
