/*
 * Company choice screen. showCompanies fills the list with a new CompanyAdapter on each call, and
 * setNavigationState decides whether an up arrow and a logout menu item appear. Back and up go to
 * the callback's onBack and logout goes to onLogout. showProgress shows or dismisses a
 * non-cancelable waiting dialog.
 */
package com.lanviren.taxi.android.presentation;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import java.util.List;

import unnamed.ActivityFrames;
import unnamed.ChildManager;
import unnamed.Company;
import unnamed.CompanyAdapter;
import unnamed.LayoutIds;
import unnamed.Actor;
import unnamed.MenuIds;
import unnamed.SelectCompanyCallback;
import unnamed.SelectCompanyView;
import unnamed.ViewIds;
import unnamed.WaitingDialog;

public class SelectCompanyActivity extends ProcessorActivity<Actor, ChildManager, SelectCompanyCallback>
    implements SelectCompanyView
{
    private ListView listView;
    private boolean logoutVisible;
    private boolean backVisible;
    private WaitingDialog progressDialog;

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home)
        {
            getCallback().onBack();
            return true;
        }
        else if (itemId == ViewIds.action_logout)
        {
            getCallback().onLogout();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The logout item exists only while logoutVisible is true; setNavigationState invalidates
        // the menu so this runs again after each change.
        if (logoutVisible)
        {
            getMenuInflater().inflate(MenuIds.logout, menu);
            return super.onCreateOptionsMenu(menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed()
    {
        // Back wins whenever it is visible. With only logout visible the key logs out, and with
        // neither flag set it does nothing, because super is not called.
        if (logoutVisible && backVisible)
        {
            getCallback().onBack();
        }
        else if (backVisible)
        {
            getCallback().onBack();
        }
        else if (logoutVisible)
        {
            getCallback().onLogout();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActivityFrames.setToolbarFrame(this, LayoutIds.listactivity);

        this.listView = (ListView) findViewById(ViewIds.listactivity_list);
        progressDialog = new WaitingDialog(this);
        // Made non-cancelable; showProgress(false) is the path here that dismisses it.
        progressDialog.setCancelable(false);
    }

    @Override
    public void showCompanies(List<Company> companies)
    {
        listView.setAdapter(new CompanyAdapter(this, this, companies));
    }

    @Override
    public void setNavigationState(boolean backVisible, boolean logoutVisible)
    {
        // Both flags are stored before supportInvalidateOptionsMenu, so the rebuilt menu and the
        // back key both see the new state.
        this.backVisible = backVisible;
        getSupportActionBar().setDisplayHomeAsUpEnabled(backVisible);
        this.logoutVisible = logoutVisible;
        supportInvalidateOptionsMenu();
    }

    @Override
    public void showProgress(boolean show)
    {
        if (show)
        {
            progressDialog.show(this);
        }
        else
        {
            progressDialog.dismiss();
        }
    }
}
