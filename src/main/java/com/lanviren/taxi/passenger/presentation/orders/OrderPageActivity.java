/*
 * Common frame for the one-order screens: it puts the subclass's layout under a toolbar with an up
 * arrow, routes both up and back to the page presenter, and shows or dismisses the presenter's
 * dialogs by tag. Subclasses only supply getLayout and bind their own views after super.onCreate.
 */
package com.lanviren.taxi.passenger.presentation.orders;

import android.os.Bundle;
import android.view.MenuItem;

import com.lanviren.taxi.android.presentation.ProcessorActivity;

import unnamed.ActivityFrames;
import unnamed.DialogModel;
import unnamed.OrderPagePresenter;
import unnamed.OrderPageView;
import unnamed.PassengerNavigator;
import unnamed.PassengerState;
import unnamed.ScreenDialogs;

/**
 * Base of the screens of a page about one order: its layout under the toolbar, its page's
 * dialogs, and back (or up) as the page decides.
 */
public abstract class OrderPageActivity<P extends OrderPagePresenter> extends ProcessorActivity<PassengerState, PassengerNavigator, P>
        implements OrderPageView
{
    private ScreenDialogs dialogs;

    /**
     * The layout of the screen's content.
     */
    protected abstract int getLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getLayout is called during onCreate, so a subclass must answer it without any of its own
        // state that is set later.
        ActivityFrames.setToolbarFrame(this, getLayout());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Dialog button presses reach the presenter only while one is attached and are dropped
        // otherwise.
        dialogs = new ScreenDialogs(this, (tag, button) -> {
            if (hasCallback())
            {
                getCallback().onDialogButton(tag, button);
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        // Dialogs still open are dismissed before the activity is torn down, so none outlives its
        // window.
        dialogs.dismissAll();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        if (hasCallback())
        {
            getCallback().onBackClicked();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void showDialog(String tag, DialogModel dialog)
    {
        dialogs.showDialog(tag, dialog);
    }

    @Override
    public void dismissDialog(String tag)
    {
        dialogs.dismissDialog(tag);
    }
}
