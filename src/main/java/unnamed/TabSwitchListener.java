/*
 * Bridges action-bar tab events to the activity: selecting a tab asks the activity to show it,
 * while unselecting and reselecting do nothing.
 */
package unnamed;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;

import com.lanviren.taxi.android.presentation.ProcessorTabbedFragmentActivity;

/**
 * Shows the fragment of the tab the user selects. The activity does its own fragment transaction,
 * so the one the action bar passes in is not used.
 */
public class TabSwitchListener implements ActionBar.TabListener {

    private final ProcessorTabbedFragmentActivity activity;

    public TabSwitchListener(ProcessorTabbedFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction transaction) {
        activity.showTab(tab);
    }

    /**
     * Empty on purpose: only a selection triggers a change, and reselecting the current tab does
     * not show it again.
     */
    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction transaction) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction transaction) {
    }
}
