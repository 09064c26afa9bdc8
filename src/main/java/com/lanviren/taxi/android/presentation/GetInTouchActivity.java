/*
 * Shows a message and a list of contact entries, both set by the processor through GetInTouchView.
 * A tap on an entry reports its index, and the processor answers through startIntent or
 * showSetupEmail. Back, by key or toolbar, goes to the processor's onBack rather than closing the
 * screen directly.
 */
package com.lanviren.taxi.android.presentation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import unnamed.ActivityHelper;
import unnamed.ChildManager;
import unnamed.GetInTouchCallback;
import unnamed.GetInTouchView;
import unnamed.LayoutIds;
import unnamed.Actor;
import unnamed.StringResourceIds;
import unnamed.ViewIds;

/**
 * The side menu's "get in touch" screen: how to reach the service, by phone or e-mail.
 */
public class GetInTouchActivity extends ProcessorActivity<Actor, ChildManager, GetInTouchCallback>
        implements GetInTouchView
{
    private TextView messageView;
    private ViewGroup itemsContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.get_in_touch);
        ActivityHelper.setupToolbar(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(StringResourceIds.SideMenu_GetInTouch);
        messageView = (TextView) findViewById(ViewIds.get_in_touch_message);
        itemsContainer = (ViewGroup) findViewById(ViewIds.get_in_touch_items_container);
    }

    @Override
    public void showMessage(String message)
    {
        messageView.setText(message);
    }

    @Override
    public void showItems(List<String> items)
    {
        // Rows are rebuilt from scratch on each call, so the index a row reports always matches
        // the latest list.
        itemsContainer.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < items.size(); i++)
        {
            // Copy for the lambda; the loop variable itself cannot be captured.
            final int index = i;
            TextView item = (TextView) inflater.inflate(LayoutIds.get_in_touch_item, itemsContainer, false);
            item.setText(items.get(i));
            item.setOnClickListener(v -> getCallback().onItemClicked(index));
            itemsContainer.addView(item);
        }
    }

    @Override
    public boolean startIntent(Intent intent)
    {
        // Returns false when no installed app handles the intent; the catch covers a launch that
        // still fails after that check.
        if (intent.resolveActivity(getPackageManager()) == null)
        {
            return false;
        }
        try
        {
            startActivity(intent);
            return true;
        }
        catch (ActivityNotFoundException e)
        {
            return false;
        }
    }

    @Override
    public void showSetupEmail()
    {
        // The positive button opens the system's add-account screen; there is no negative button,
        // so the dialog is left by back or an outside touch.
        new AlertDialog.Builder(this)
                .setTitle(StringResourceIds.GetInTouch_SetupEmail_Title)
                .setMessage(StringResourceIds.GetInTouch_SetupEmail_Message)
                .setPositiveButton(StringResourceIds.GetInTouch_SetupEmail_GoToMail, (dialog, which) ->
                        ActivityHelper.startActivity(this, new Intent(Settings.ACTION_ADD_ACCOUNT),
                                StringResourceIds.GetInTouch_SetupEmail_Message))
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's up arrow takes the same path as the back key.
        if (item.getItemId() == android.R.id.home)
        {
            getCallback().onBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so the screen closes only when the processor closes it.
        getCallback().onBack();
    }
}
