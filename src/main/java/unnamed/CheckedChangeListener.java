/*
 * Runs on each switch toggle. It first swaps the label between the on and off texts, then passes
 * the new state to the activity's callback if one is attached.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lanviren.taxi.android.presentation.SignInStatusActivity;

/**
 * Keeps the switch's label in step with the switch and tells the processor.
 */
public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final SignInStatusActivity activity;

    public CheckedChangeListener(SignInStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SignInStatusActivity.getSwitchLabel(activity).setText(isChecked
                ? StringResourceIds.SignInStatus_ShowUpdateAvailableSwitch_On
                : StringResourceIds.SignInStatus_ShowUpdateAvailableSwitch_Off);
        // The label has already been updated by this point, even when no callback is attached, so
        // the screen always shows the switch's current state.
        if (activity.hasCallback()) {
            activity.getCallback().onSwitchChanged(isChecked);
        }
    }
}
