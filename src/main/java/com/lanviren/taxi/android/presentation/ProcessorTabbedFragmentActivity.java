/*
 * Switches action bar tabs by showing the Fragment stored as each tab's tag and hiding the
 * fragment of the previous tab. The tab currently shown is remembered in selectedTab. When nothing
 * has been shown yet, onStart adopts the action bar's current tab. selectTab skips a tab that is
 * already shown, so a transaction only runs on a real change.
 */
package com.lanviren.taxi.android.presentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;

import unnamed.ProcessorCallback;
import unnamed.ChildManager;
import unnamed.Actor;
import unnamed.TabSwitchListener;

public abstract class ProcessorTabbedFragmentActivity<TActor extends Actor, TChildManager extends ChildManager, TCallback extends ProcessorCallback>
    extends ProcessorFragmentActivity<TActor, TChildManager, TCallback>
{
    private ActionBar.Tab selectedTab;
    private final ActionBar.TabListener tabListener = new TabSwitchListener(this);

    /**
     * Static accessor exposing the private selected tab to code outside the class.
     */
    public static ActionBar.Tab getSelectedTab(ProcessorTabbedFragmentActivity activity) { return activity.selectedTab; }

    @Override
    protected void onStart()
    {
        super.onStart();

        if (selectedTab == null)
        {
            final ActionBar actionBar = getSupportActionBar();
            ActionBar.Tab tab = actionBar.getSelectedTab();
            if (tab != null)
            {
                selectTab(tab);
            }
        }
    }

    public abstract void showTab(ActionBar.Tab tab);

    protected void selectTab(ActionBar.Tab tab)
    {
        // Compares by reference, so only the very same tab object counts as already shown.
        if (tab == selectedTab)
            return;

        showTabFragment(tab);
    }

    private void showTabFragment(ActionBar.Tab tab)
    {
        // Tab switches add no back-stack entry, and commitAllowingStateLoss lets a switch go
        // through even after the activity's state was saved.
        FragmentTransaction transaction = getSupportFragmentManager()
            .beginTransaction()
            .disallowAddToBackStack();

        // The previous tab's tag is checked for null before hiding, while the new tab's tag is
        // cast and shown directly, so every tab passed here must carry its Fragment as tag.
        if (selectedTab != null && selectedTab.getTag() != null)
        {
            transaction.hide((Fragment) selectedTab.getTag());
        }

        selectedTab = tab;
        transaction.show((Fragment) tab.getTag());
        transaction.commitAllowingStateLoss();

        ActionBar actionBar = getSupportActionBar();
        // The action bar is only told to select the tab when its selection differs, so a tab it
        // already shows is not selected again.
        if (actionBar.getSelectedTab() != tab)
        {
            actionBar.selectTab(tab);
        }
    }
}
