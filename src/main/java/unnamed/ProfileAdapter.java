/*
 * Shows profiles in the platform's one-line list rows and sends a tap to SelectProfileActivity's
 * callback. One flag, selectionEnabled, governs both the look and the behaviour of every row at
 * once.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.lanviren.taxi.android.presentation.SelectProfileActivity;

import java.util.List;

/**
 * The profiles, one name a row; a tap chooses the profile while choosing is enabled.
 */
public class ProfileAdapter extends ArrayAdapter<Profile> {

    private final SelectProfileActivity activity;
    private boolean selectionEnabled = true;

    public ProfileAdapter(Context context, SelectProfileActivity activity, List<Profile> profiles) {
        super(context, android.R.layout.simple_list_item_1, profiles);
        this.activity = activity;
    }

    public void setSelectionEnabled(boolean enabled) {
        selectionEnabled = enabled;
        // Redraws the rows so getView applies the new enabled state to the views already shown.
        notifyDataSetChanged();
    }

    @Override
    public boolean isEnabled(int position) {
        return selectionEnabled;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.setEnabled(selectionEnabled);
        // Each bound row gets a new click listener, replacing any left on a reused view; position
        // comes from this call.
        view.setOnClickListener(v -> onRowClicked(position));
        return view;
    }

    private void onRowClicked(int position) {
        // The flag is checked again at click time, and the call is skipped when the activity has
        // no callback.
        if (selectionEnabled && activity.hasCallback()) {
            activity.getCallback().onProfileSelected(getItem(position));
        }
    }
}
