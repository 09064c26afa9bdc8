/*
 * On every edit of the search box, hands the whole current text to the region adapter's filter;
 * the before and after hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanviren.taxi.android.presentation.RegionPickerActivity;

/**
 * Narrows the region list to the search box's text.
 */
public class RegionSearchWatcher implements TextWatcher {

    private final RegionPickerActivity activity;

    public RegionSearchWatcher(RegionPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the full text, not just the change, so each call filters afresh from all regions
        // and redraws the list.
        RegionPickerActivity.getAdapter(activity).filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
