/*
 * Click handler that calls cancelCodeEntry on the activity's callback, fetched anew on each click
 * so a replaced callback is used.
 */
package unnamed;

import android.view.View;

import com.lanviren.taxi.android.presentation.SmsCodeActivity;

public class SmsCodeCancelClickListener implements View.OnClickListener {

    final SmsCodeActivity activity;

    public SmsCodeCancelClickListener(SmsCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getCallback().cancelCodeEntry();
    }

}
