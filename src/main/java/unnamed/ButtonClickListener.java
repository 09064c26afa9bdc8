/*
 * Forwards a click to the sign-in status activity's callback, along with the button type fixed at
 * construction.
 */
package unnamed;

import android.view.View;

import com.lanviren.taxi.android.presentation.SignInStatusActivity;

/**
 * Tells the sign-in status processor which of its buttons was pressed.
 */
public class ButtonClickListener implements View.OnClickListener {

    private final SignInStatusActivity activity;
    private final ButtonType button;

    /**
     * @param tag unused
     */
    public ButtonClickListener(SignInStatusActivity activity, ButtonType button, Object tag) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // With no callback attached the click is dropped and nothing is queued.
        if (activity.hasCallback()) {
            activity.getCallback().onButtonClicked(button);
        }
    }
}
