/*
 * Builds CustomAlertDialogs from DialogModels and tracks the one shown under each tag in a map.
 * showDialog first replaces any dialog under the tag, then fills in list items or up to three
 * alert buttons and records a click in a one-slot array. The dismiss listener reports the clicked
 * button, or the model's default, to the Listener. dismissDialog and dismissAll take the dialog
 * out of the map before dismissing it, so its dismiss listener finds no match and reports nothing.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a screen's presenter dialogs as the app's dialogs, and reports the button the user picks.
 * An ALERT shows up to three buttons under its message (the first as the positive one, the second
 * as the negative one, the third as the neutral one); an ACTION_LIST shows its buttons as a list.
 * Dismissing a dialog otherwise picks its default button.
 */
public class ScreenDialogs implements DialogHost {

    /**
     * Hears the button picked in a dialog.
     */
    public interface Listener {
        void onDialogButton(String tag, DialogButton button);
    }

    private final Activity activity;
    private final Listener listener;
    /**
     * Holds the current dialog for each tag; an entry exists only from showDialog until the dialog
     * is dismissed.
     */
    private final Map<String, CustomAlertDialog> shown = new HashMap<>();

    public ScreenDialogs(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void showDialog(final String tag, final DialogModel model) {
        // Removes an earlier dialog under the same tag without reporting it, because that dialog
        // leaves the map before its dismiss listener runs.
        dismissDialog(tag);
        // A null button list is treated as empty, so an alert shows no buttons and a list shows no
        // items.
        final List<DialogButton> buttons = model.getButtons() == null ? new ArrayList<DialogButton>() : model.getButtons();
        // The one-element array lets the click lambdas record the choice, since lambdas can
        // capture only effectively final locals; null means no button was clicked.
        final DialogButton[] picked = new DialogButton[1];
        CustomDialogBuilder builder = new CustomDialogBuilder(activity).setTitle(model.getTitle());
        if (model.getType() == DialogType.ACTION_LIST) {
            CharSequence[] labels = new CharSequence[buttons.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = buttons.get(i).getLabel();
            }
            builder.setItems(labels, (dialog, which) -> picked[0] = buttons.get(which));
        }
        builder.setOnDismissListener(dialog -> {
            // Only the dialog still registered under the tag reports. A dialog that was replaced
            // or removed by dismissDialog finds another entry, or none, and stays silent.
            if (shown.get(tag) == dialog) {
                shown.remove(tag);
                // When the dialog closes without a click, the model's default button is reported
                // instead.
                listener.onDialogButton(tag, picked[0] != null ? picked[0] : model.getDefaultButton());
            }
        });
        CustomAlertDialog dialog = builder.create();
        // The dialog shows one body: a list shows its buttons, not the message.
        dialog.params.message = model.getType() == DialogType.ACTION_LIST ? null : model.getMessage();
        if (model.getType() == DialogType.ALERT) {
            // Buttons past the third are ignored: index 0 becomes positive, 1 negative and 2
            // neutral, so an alert with four buttons shows three.
            for (int i = 0; i < buttons.size() && i < 3; i++) {
                final DialogButton button = buttons.get(i);
                if (i == 0) {
                    dialog.params.positiveText = button.getLabel();
                    dialog.params.positiveListener = (d, which) -> picked[0] = button;
                } else if (i == 1) {
                    dialog.params.negativeText = button.getLabel();
                    dialog.params.negativeListener = (d, which) -> picked[0] = button;
                } else {
                    dialog.params.neutralText = button.getLabel();
                    dialog.params.neutralListener = (d, which) -> picked[0] = button;
                }
            }
        }
        // The dialog is registered before it is shown, so the dismiss listener's identity check
        // can match it.
        shown.put(tag, dialog);
        dialog.show();
    }

    /**
     * Takes the dialog off the screen without reporting a button.
     */
    @Override
    public void dismissDialog(String tag) {
        CustomAlertDialog dialog = shown.remove(tag);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Takes every dialog off the screen without reporting, as when the screen goes.
     */
    public void dismissAll() {
        for (String tag : new ArrayList<>(shown.keySet())) {
            dismissDialog(tag);
        }
    }
}
