/*
 * Text watcher that reports each edit of the watched text to the activity's callback; only
 * onTextChanged acts, and the other two hooks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanviren.taxi.android.presentation.SmsCodeActivity;

public class SmsCodeTextWatcher implements TextWatcher {

    final SmsCodeActivity activity;

    public SmsCodeTextWatcher(SmsCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // The whole current text, passed through StringUtils.trimToNull, is sent, not just the
        // changed range.
        activity.getCallback().onCodeChanged(StringUtils.trimToNull(sequence.toString()));
    }

}
