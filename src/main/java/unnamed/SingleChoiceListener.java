/*
 * A dialog click listener that writes the clicked position into the spinner's model.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanviren.taxi.android.presentation.SingleSpinner;

/**
 * Moves the spinner's selection to the choice clicked in its dialog.
 */
public class SingleChoiceListener implements DialogInterface.OnClickListener {

    private final SingleSpinner spinner;

    public SingleChoiceListener(SingleSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the clicked item's position; the dialog is not dismissed here.
        SingleSpinner.getModel(spinner).selectedIndex = which;
    }
}
