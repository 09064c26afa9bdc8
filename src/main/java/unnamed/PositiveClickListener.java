/*
 * Routes the dialog's positive button to the spinner's cancel handler, so confirming and
 * dismissing take one path; the button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanviren.taxi.android.presentation.SingleSpinner;

/**
 * Confirms the choice: the dialog closes on its own, and the spinner shows and reports the
 * selection as on cancel.
 */
public class PositiveClickListener implements DialogInterface.OnClickListener {

    private final SingleSpinner spinner;

    public PositiveClickListener(SingleSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        spinner.onCancel(dialog);
    }
}
