/*
 * Static helpers that hide version differences for text fields and views; the class holds no state
 * and cannot be instantiated.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Helpers for text fields and views that differ between platform versions.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * Puts the cursor after the field's text, for instance after the text was set.
     */
    public static void moveCursorToEnd(EditText field) {
        // A selection at the text's length puts the cursor after the last character, for example
        // position 3 for "abc".
        field.setSelection(field.getText().length());
    }

    public static void setBackground(View view, Drawable background) {
        // ViewCompat picks the background setter the running platform version provides.
        ViewCompat.setBackground(view, background);
    }

    @SuppressWarnings("deprecation")
    public static void setTextAppearance(Context context, TextView view, int styleRes) {
        // setTextAppearance(int) exists from API 23 (M); older releases only have the deprecated
        // form that takes a Context, hence the warning suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setTextAppearance(styleRes);
        } else {
            view.setTextAppearance(context, styleRes);
        }
    }
}
