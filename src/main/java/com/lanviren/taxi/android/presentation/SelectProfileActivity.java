/*
 * Profile choice screen whose options menu always holds a logout item. Its back key also calls the
 * callback's onLogout instead of closing the activity. showProfiles installs a new ProfileAdapter,
 * setSelectionEnabled forwards to that adapter, and showProgress toggles a non-cancelable waiting
 * dialog.
 */
package com.lanviren.taxi.android.presentation;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import java.util.List;

import unnamed.ActivityFrames;
import unnamed.ChildManager;
import unnamed.LayoutIds;
import unnamed.Actor;
import unnamed.MenuIds;
import unnamed.Profile;
import unnamed.ProfileAdapter;
import unnamed.SelectProfileCallback;
import unnamed.SelectProfileView;
import unnamed.ViewIds;
import unnamed.WaitingDialog;

@TargetApi(value = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public class SelectProfileActivity extends ProcessorActivity<Actor, ChildManager, SelectProfileCallback>
    implements SelectProfileView
{
    private ProfileAdapter profileAdapter;
    private ListView listView;
    private WaitingDialog progressDialog;

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == ViewIds.action_logout)
        {
            getCallback().onLogout();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(MenuIds.logout, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActivityFrames.setToolbarFrame(this, LayoutIds.listactivity);

        this.listView = (ListView) findViewById(ViewIds.listactivity_list);

        progressDialog = new WaitingDialog(this);
        progressDialog.setCancelable(false);
    }

    @Override
    public void showProfiles(List<Profile> profiles)
    {
        // The adapter is kept in a field so setSelectionEnabled reaches the one currently shown;
        // each call replaces it.
        this.profileAdapter = new ProfileAdapter(this, this, profiles);
        listView.setAdapter(profileAdapter);
    }

    @Override
    public void setSelectionEnabled(boolean enabled)
    {
        // Before the first showProfiles there is no adapter, so the request is dropped, not
        // remembered.
        if (profileAdapter != null)
        {
            profileAdapter.setSelectionEnabled(enabled);
        }
    }

    @Override
    public void showProgress(boolean show)
    {
        if (show)
            progressDialog.show(this);
        else
            progressDialog.dismiss();
    }

    @Override
    public void onBackPressed()
    {
        // Back never finishes the activity directly; it calls onLogout on the callback.
        getCallback().onLogout();
    }
}
