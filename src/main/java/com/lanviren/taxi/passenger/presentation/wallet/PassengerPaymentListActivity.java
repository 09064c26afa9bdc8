/*
 * Shows a list that its presenter fills: one inflated row per title with a checkmark, an empty
 * text, toolbar actions and dialogs. Rows and toolbar actions are rebuilt from scratch each time
 * the presenter sends them. Both report back by position, so an index always means the position in
 * the list last sent. Dialogs are tracked by tag in ScreenDialogs, and their button presses reach
 * the presenter only while one is attached.
 */
package com.lanviren.taxi.passenger.presentation.wallet;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviren.taxi.android.presentation.ProcessorActivity;
import com.lanviren.taxi.passenger.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityFrames;
import unnamed.DialogHost;
import unnamed.DialogModel;
import unnamed.IconResources;
import unnamed.LayoutIds;
import unnamed.PassengerNavigator;
import unnamed.PassengerState;
import unnamed.PaymentListPresenter;
import unnamed.PaymentListView;
import unnamed.ScreenDialogs;
import unnamed.ViewIds;

/**
 * A list of payment methods or promotions: a row for each, checked when picked, an empty text,
 * the list's actions in the toolbar, and its dialogs.
 */
public class PassengerPaymentListActivity extends ProcessorActivity<PassengerState, PassengerNavigator, PaymentListPresenter<?>>
        implements PaymentListView, DialogHost {

    private LinearLayout rows;
    private TextView emptyText;
    /**
     * Starts empty, so the menu can be built before the presenter sends any actions.
     */
    private List<String> actions = new ArrayList<>();
    private ScreenDialogs dialogs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        ActivityFrames.setToolbarFrame(this, R.layout.payment_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rows = (LinearLayout) findViewById(R.id.payment_list_rows);
        emptyText = (TextView) findViewById(R.id.payment_list_empty_text);
        // A dialog button may be pressed after the presenter is gone, hence the hasCallback check.
        dialogs = new ScreenDialogs(this, (tag, button) -> {
            if (hasCallback()) {
                getCallback().onDialogButton(tag, button);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // dialogs is null when onCreate returned early for a finishing activity.
        if (dialogs != null) {
            dialogs.dismissAll();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < actions.size(); i++) {
            // Each action's item id and order are its index: for actions "Add" and "Edit", "Edit"
            // gets id 1 and comes second.
            menu.add(Menu.NONE, i, i, actions.get(i)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getCallback().onBackClicked();
        } else {
            // The item id is the action's index. The home button is handled above, so it never
            // reaches this branch.
            getCallback().onToolbarActionClicked(item.getItemId());
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        getCallback().onBackClicked();
    }

    @Override
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void setEmptyText(String text) {
        emptyText.setText(text);
        emptyText.setVisibility(text != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setItems(List<String> titles, List<Boolean> checked) {
        // Old rows are dropped, so each call shows exactly the titles given.
        rows.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        // titles and checked are parallel lists, so checked needs at least as many entries as
        // titles.
        for (int i = 0; i < titles.size(); i++) {
            View row = inflater.inflate(LayoutIds.payment_list_item, rows, false);
            ((TextView) row.findViewById(ViewIds.payment_list_name)).setText(titles.get(i));
            // INVISIBLE keeps the checkmark's space, so titles line up whether checked or not.
            row.findViewById(ViewIds.payment_list_item_checked).setVisibility(checked.get(i) ? View.VISIBLE : View.INVISIBLE);
            // The loop index is copied into a final local so the lambda can use it; a click
            // reports that row's position.
            final int index = i;
            row.setOnClickListener(view -> getCallback().onItemClicked(index));
            rows.addView(row);
        }
    }

    @Override
    public void setToolbarActions(List<String> titles) {
        actions = titles;
        // Makes the system call onCreateOptionsMenu again with the new list.
        supportInvalidateOptionsMenu();
    }

    @Override
    public void showCloseButtonAsCross(boolean asCross) {
        ((Toolbar) findViewById(ViewIds.toolbar)).setNavigationIcon(
                asCross ? IconResources.ic_header_close_a : IconResources.ic_header_back_arrow_a);
    }

    @Override
    public void showDialog(String tag, DialogModel dialog) {
        dialogs.showDialog(tag, dialog);
    }

    @Override
    public void dismissDialog(String tag) {
        dialogs.dismissDialog(tag);
    }
}
