/*
 * Backs the region picker's list: keeps the full list and a narrowed copy, and reports one row per
 * shown region plus a spinner row while loading. filter rebuilds the copy from the full list and
 * notifies the list, so every search redraws it. getView reuses convertView by view type, so a
 * spinner view is never handed a region row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The regions with flag, name and dial code, narrowed by a search text; while loading, a last row
 * shows a spinner.
 */
public class RegionAdapter extends BaseAdapter {

    private static final int TYPE_REGION = 0;
    private static final int TYPE_LOADING = 1;

    private final Context context;
    /**
     * Never changed here; filter always starts again from this full list.
     */
    private final List<CountryCode> regions;
    /**
     * What the list shows now, in the order of regions; starts as all of them.
     */
    private final List<CountryCode> shown = new ArrayList<>();
    /**
     * While true, one extra row follows the regions.
     */
    private boolean loading;

    public RegionAdapter(Context context, List<CountryCode> regions) {
        this.context = context;
        this.regions = regions;
        shown.addAll(regions);
    }

    public void setLoading(boolean loading) {
        // Skips the notify when nothing changes, so repeated calls don't redraw the list.
        if (this.loading != loading) {
            this.loading = loading;
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the regions whose name, code or dial code contains the text, ignoring case; an empty
     * text keeps all.
     */
    public void filter(CharSequence text) {
        // Trims and lowercases in the device locale; e.g. " Ger " becomes "ger", and a null text
        // becomes empty and keeps every region.
        String query = text == null ? "" : text.toString().trim().toLowerCase(Locale.getDefault());
        shown.clear();
        for (CountryCode region : regions) {
            // A region stays on any match: its name contains the query, its code in US lower case
            // equals it, or its dial code contains it; e.g. "49" keeps a region whose dial code
            // contains 49.
            if (query.isEmpty() || region.getName().toLowerCase(Locale.getDefault()).contains(query)
                    || region.getCode().toLowerCase(Locale.US).equals(query) || region.getDialCode().contains(query)) {
                shown.add(region);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * @return the region's row, or -1 when it is not shown
     */
    public int indexOf(CountryCode region) {
        // Searches only the shown list, so a region the filter left out gives -1.
        return shown.indexOf(region);
    }

    @Override
    public int getCount() {
        // e.g. 5 shown regions while loading give 6 rows, the last being the spinner.
        return shown.size() + (loading ? 1 : 0);
    }

    @Override
    public CountryCode getItem(int position) {
        // The spinner row has no region, so callers get null for it.
        return position < shown.size() ? shown.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever the filter changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types let the list recycle spinner and region rows separately.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < shown.size() ? TYPE_REGION : TYPE_LOADING;
    }

    @Override
    public boolean isEnabled(int position) {
        // Keeps the spinner row from being tapped.
        return position < shown.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_LOADING) {
            // A recycled view here is the spinner, since the list only passes back views of the
            // same type.
            return convertView != null ? convertView : new ProgressBar(context);
        }
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(LayoutIds.region_picker_list_item, parent, false);
        CountryCode region = shown.get(position);
        ((ImageView) row.findViewById(ViewIds.region_picker_list_item_flag)).setImageResource(region.getFlagResId());
        ((TextView) row.findViewById(ViewIds.region_picker_list_item_country_name)).setText(region.getName());
        ((TextView) row.findViewById(ViewIds.region_picker_list_item_code)).setText(region.getDialCode());
        return row;
    }
}
