/*
 * Screen listing country codes from CountryCodeManager with a search box, routing home and back
 * presses to the callback's onBack. The callback drives it through showRegions, which sets the
 * adapter's loading state and scrolls to the selected country. List clicks, search text and
 * adapter changes go to helper listeners built around the activity. Those helpers reach the
 * adapter and the list through the static accessors.
 */
package com.lanviren.taxi.android.presentation;

import android.annotation.TargetApi;
import android.database.DataSetObserver;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;

import unnamed.ActivityHelper;
import unnamed.ChildManager;
import unnamed.CountryCode;
import unnamed.CountryCodeManager;
import unnamed.IconResources;
import unnamed.LayoutIds;
import unnamed.Actor;
import unnamed.RegionAdapter;
import unnamed.RegionDataObserver;
import unnamed.RegionItemClickListener;
import unnamed.RegionPickerCallback;
import unnamed.RegionPickerView;
import unnamed.RegionSearchWatcher;
import unnamed.ViewIds;

public class RegionPickerActivity extends ProcessorActivity<Actor, ChildManager, RegionPickerCallback>
        implements RegionPickerView
{
    private RegionAdapter adapter;
    private ListView listView;
    private DataSetObserver dataSetObserver;

    /**
     * Static accessors expose the private adapter and list to code outside the class, such as the
     * listeners created in onCreate.
     */
    public static RegionAdapter getAdapter(RegionPickerActivity activity) { return activity.adapter; }
    public static ListView getListView(RegionPickerActivity activity) { return activity.listView; }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                getCallback().onBack();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        // Super is not called, so the back key never finishes the activity here; what happens is
        // left to the callback.
        getCallback().onBack();
    }

    @Override
    public void showRegions(String selectedCountryCode, boolean loading)
    {
        // The observer is unregistered around setLoading so any change notification that call
        // fires is not delivered to it, then registered again for later changes.
        adapter.unregisterDataSetObserver(dataSetObserver);
        adapter.setLoading(loading);
        adapter.registerDataSetObserver(dataSetObserver);

        // A null code leaves the list position untouched; otherwise the matching country's adapter
        // index becomes the list selection.
        if (selectedCountryCode != null)
        {
            CountryCode countryCode = CountryCodeManager.getInstance().findByCode(selectedCountryCode);
            listView.setSelection(adapter.indexOf(countryCode));
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.region_picker);
        ActivityHelper.setupToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Keeps the keyboard hidden when the screen opens, even though the layout contains a
        // search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        List<CountryCode> countryCodes = CountryCodeManager.getInstance().getCountryCodes();

        this.listView = (ListView) findViewById(ViewIds.region_picker_list);
        listView.setOnItemClickListener(new RegionItemClickListener(this));

        this.adapter = new RegionAdapter(this, countryCodes);
        this.dataSetObserver = new RegionDataObserver(this);
        adapter.registerDataSetObserver(dataSetObserver);
        listView.setAdapter(adapter);

        EditText search = (EditText) findViewById(ViewIds.region_picker_search_box);
        search.addTextChangedListener(new RegionSearchWatcher(this));

        final Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        // The toolbar lookup may return null, in which case the default navigation icon stays.
        if (toolbar != null)
        {
            toolbar.setNavigationIcon(IconResources.ic_header_close_a);
        }
    }
}
