/*
 * Click handler that calls onResendClicked on the SmsCodeActivity's callback, looking the callback
 * up afresh on every click.
 */
package unnamed;

import android.view.View;

import com.lanviren.taxi.android.presentation.SmsCodeActivity;

public class SmsCodeResendClickListener implements View.OnClickListener {

    final SmsCodeActivity activity;

    public SmsCodeResendClickListener(SmsCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getCallback().onResendClicked();
    }

}
