/*
 * Turns a tap on the region list into onRegionSelected on the picker's callback, reading the
 * region from the adapter by the tapped position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lanviren.taxi.android.presentation.RegionPickerActivity;

/**
 * Hands the tapped region to the picker's processor.
 */
public class RegionItemClickListener implements AdapterView.OnItemClickListener {

    private final RegionPickerActivity activity;

    public RegionItemClickListener(RegionPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The spinner row gives null, and a picker with no callback drops the tap, so the callback
        // only gets real regions.
        CountryCode region = RegionPickerActivity.getAdapter(activity).getItem(position);
        if (region != null && activity.hasCallback()) {
            activity.getCallback().onRegionSelected(region);
        }
    }
}
