package unnamed;

import android.text.TextWatcher;

/**
 * A watcher of one form field, passing what is typed to the screen's processor.
 */
public interface FieldWatcher extends TextWatcher {
}
