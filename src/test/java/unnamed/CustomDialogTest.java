/*
 * Checks the app's dialog inside a Robolectric activity. A dialog built with a title, two items
 * and a dismiss listener is shown through a SingleDialogManager, and its title bar, item list and
 * button row are read back by view id. A click on an item is then followed to the item listener,
 * the dismiss listener and the manager's state. The second test gives ScreenDialogs an action-list
 * model and checks that the chosen DialogButton reaches its callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviren.taxi.passenger.R;
import com.lanviren.taxi.passenger.presentation.PassengerLauncherActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app-styled dialog: title bar, item list, buttons, and the one-dialog manager.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {

    @Test
    public void dialogShowsTitleListAndButtonsAndReportsTheChoice() {
        Activity activity = Robolectric.buildActivity(PassengerLauncherActivity.class).create().get();
        List<Integer> chosen = new ArrayList<>();
        // A one-element array lets the lambda set a flag, since a captured local must be
        // effectively final.
        boolean[] dismissed = new boolean[1];
        CustomAlertDialog dialog = new CustomDialogBuilder(activity)
                .setTitle("Photo")
                .setItems(new CharSequence[]{"Camera", "Gallery"}, (d, which) -> chosen.add(which))
                .setOnDismissListener(d -> dismissed[0] = true)
                .create();
        // The button texts are written into params after create() but before the dialog is shown,
        // and the button row checked below carries them.
        dialog.params.negativeText = "Cancel";
        dialog.params.positiveText = "Ok";
        SingleDialogManager manager = new SingleDialogManager();
        // The final assertions expect the manager to report no dialog once this one is dismissed.
        dialog.params.manager = manager;

        assertTrue(manager.show(dialog));
        // While the first dialog is up, the manager refuses a second one and returns false.
        assertFalse(manager.show(new CustomDialogBuilder(activity).create()));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_bar).getVisibility());
        assertEquals("Photo", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        ListView list = (ListView) dialog.findViewById(R.id.alert_dialog_list_view);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Gallery", list.getAdapter().getItem(1));
        // The theme keeps the direct order: negative, a divider, then positive.
        LinearLayout container = (LinearLayout) dialog.findViewById(R.id.dialog_buttons_container);
        // There are three children, the two buttons and the divider between them, so the positive
        // button sits at index 2, not 1.
        assertEquals(3, container.getChildCount());
        assertEquals("Cancel", ((Button) container.getChildAt(0)).getText().toString());
        assertEquals("Ok", ((Button) container.getChildAt(2)).getText().toString());

        // Clicking row 1 ("Gallery") posts work to the main looper, and idling it runs the item
        // listener and the dismissal before the checks.
        shadowOf(list).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, chosen.size());
        assertEquals(1, (int) chosen.get(0));
        assertTrue(dismissed[0]);
        assertFalse(dialog.isShowing());
        assertFalse(manager.isShowing());
    }

    @Test
    public void aPageListDialogWithATextShowsItsChoices() {
        Activity activity = Robolectric.buildActivity(PassengerLauncherActivity.class).create().get();
        List<DialogButton> picked = new ArrayList<>();
        DialogButton first = new DialogButton("1:30 first", ButtonStyle.PRIMARY);
        DialogButton cancel = new DialogButton("Cancel", ButtonStyle.PRIMARY);
        new ScreenDialogs(activity, (tag, button) -> picked.add(button)).showDialog("twice",
                new AlertDialogModel(DialogType.ACTION_LIST, "Twice", "Which one?", Arrays.asList(first, cancel), cancel));

        // ScreenDialogs creates its own dialog, so the test reaches it through the latest dialog
        // Robolectric recorded.
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_list_view);
        // Both buttons appear as rows, including the one also passed as the cancel choice.
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 maps back to the first DialogButton, which the callback receives.
        assertEquals(Arrays.asList(first), picked);
    }
}
