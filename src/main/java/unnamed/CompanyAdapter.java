/*
 * Lists companies in a plain one-line row layout and turns a tap on a row into the activity's
 * company choice. getView lets ArrayAdapter build or reuse the row, which shows each company's
 * toString, then gives the row a click listener for that position; the tap reaches the activity's
 * callback only while the activity has one.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.lanviren.taxi.android.presentation.SelectCompanyActivity;

import java.util.List;

/**
 * The companies, one name a row; a tap chooses the company.
 */
public class CompanyAdapter extends ArrayAdapter<Company> {

    private final SelectCompanyActivity activity;

    public CompanyAdapter(Context context, SelectCompanyActivity activity, List<Company> companies) {
        super(context, android.R.layout.simple_list_item_1, companies);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // A recycled row gets a new listener every time it is bound, so a tap always reports the
        // position the row shows now.
        view.setOnClickListener(v -> onRowClicked(position));
        return view;
    }

    private void onRowClicked(int position) {
        if (activity.hasCallback()) {
            activity.getCallback().onCompanySelected(getItem(position));
        }
    }
}
