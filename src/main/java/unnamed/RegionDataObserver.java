/*
 * On every change notice it gets, moves the region picker's list selection back to the first row,
 * so a narrowed list is seen from its top.
 */
package unnamed;

import android.database.DataSetObserver;

import com.lanviren.taxi.android.presentation.RegionPickerActivity;

/**
 * Scrolls the region list back to its top whenever the search changes what it shows.
 */
public class RegionDataObserver extends DataSetObserver {

    private final RegionPickerActivity activity;

    public RegionDataObserver(RegionPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged() {
        // Reaches the list through the activity's static accessor.
        RegionPickerActivity.getListView(activity).setSelection(0);
    }
}
