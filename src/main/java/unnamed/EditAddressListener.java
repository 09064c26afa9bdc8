/*
 * Forwards the address field's editing state to the dropoff activity. Instances are made only
 * through create.
 */
package unnamed;

import com.lanviren.taxi.passenger.presentation.PassengerDropoffAddressActivity;

/**
 * Tells the dropoff page when the user starts or ends editing the address.
 */
public final class EditAddressListener {

    private final PassengerDropoffAddressActivity activity;

    private EditAddressListener(PassengerDropoffAddressActivity activity) {
        this.activity = activity;
    }

    public static EditAddressListener create(PassengerDropoffAddressActivity activity) {
        return new EditAddressListener(activity);
    }

    /**
     * Passes every change straight on, repeats included; the activity decides what editing means
     * for the page.
     */
    public void onEditingChanged(boolean editing) {
        activity.setEditing(editing);
    }
}
