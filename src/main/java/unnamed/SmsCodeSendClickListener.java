/*
 * Click handler that forwards to onSendClicked on the activity's callback, which is looked up
 * again at each click.
 */
package unnamed;

import android.view.View;

import com.lanviren.taxi.android.presentation.SmsCodeActivity;

public class SmsCodeSendClickListener implements View.OnClickListener {

    final SmsCodeActivity activity;

    public SmsCodeSendClickListener(SmsCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getCallback().onSendClicked();
    }

}
