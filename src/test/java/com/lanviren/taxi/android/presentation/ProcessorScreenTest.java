/*
 * Exercises, under Robolectric, how a screen started with a controller id in its intent finds its
 * processor in the app's main component, attaches itself to it, detaches when stopped, and
 * finishes when no processor has that id. TabsActivity hosts two hidden fragments in one container
 * and builds action bar tabs whose shared TabSwitchListener reaches the screen through showTab and
 * so selectTab. RecordingProcessor keeps the list of views currently attached, so the tests read
 * attach and detach from it. Both tests register with the container taken from the running
 * application and open screens through the same intent helper.
 */
package com.lanviren.taxi.android.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.widget.FrameLayout;

import com.lanviren.taxi.android.application.App;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ActorContainer;
import unnamed.PassengerNavigator;
import unnamed.PassengerState;
import unnamed.ProcessorCallback;
import unnamed.TabSwitchListener;

/**
 * Screens bound to their processors by id, and the tabbed screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProcessorScreenTest {

    /** A tabbed screen with two tabs, each showing its fragment. */
    public static class TabsActivity extends ProcessorTabbedFragmentActivity<PassengerState, PassengerNavigator, ProcessorCallback> {
        final Fragment first = new Fragment();
        final Fragment second = new Fragment();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The AppCompat theme is set before super.onCreate because the AppCompat action bar
            // used below depends on it.
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            // Id 1 is the container both fragments are added to in the transaction below.
            content.setId(1);
            setContentView(content);
            // Both fragments start hidden and commitNow applies this at once, so which one shows
            // is decided only by tab selection.
            getSupportFragmentManager().beginTransaction().add(1, first).hide(first).add(1, second).hide(second).commitNow();
            ActionBar actionBar = getSupportActionBar();
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
            // One listener serves both tabs; each tab's tag holds the fragment it is meant to
            // show.
            TabSwitchListener listener = new TabSwitchListener(this);
            actionBar.addTab(actionBar.newTab().setText("First").setTag(first).setTabListener(listener));
            actionBar.addTab(actionBar.newTab().setText("Second").setTag(second).setTabListener(listener));
        }

        @Override
        public void showTab(ActionBar.Tab tab) {
            // Tab selection is forwarded to the base class's selectTab, which the second test
            // checks through getSelectedTab.
            selectTab(tab);
        }
    }

    /** Records the views attached to it. */
    static class RecordingProcessor implements ProcessorCallback {
        final List<Object> views = new ArrayList<>();

        @Override
        public void attachView(Object view) {
            views.add(view);
        }

        @Override
        public void detachView(Object view) {
            // Removing on detach lets a test recognise a stopped screen by an empty list.
            views.remove(view);
        }
    }

    @Test
    public void screenBindsToTheProcessorOfItsIdAndClosesWithoutOne() {
        RecordingProcessor processor = new RecordingProcessor();
        // register returns the id a screen must carry in its intent to find this processor.
        int id = container().register(processor);

        // setup runs create, start and resume, after which the screen must hold the processor as
        // its callback and be its only attached view.
        ActivityController<TabsActivity> bound = open(id).setup();
        assertFalse(bound.get().isFinishing());
        assertSame(processor, bound.get().getCallback());
        assertEquals(1, processor.views.size());
        assertSame(bound.get(), processor.views.get(0));
        // Detach is expected by the time the screen has been paused and stopped.
        bound.pause().stop();
        assertTrue(processor.views.isEmpty());

        // With the id unregistered, create alone must be enough for the screen to finish itself
        // and keep no callback.
        container().unregister(id);
        TabsActivity unbound = open(id).create().get();
        assertTrue(unbound.isFinishing());
        assertFalse(unbound.hasCallback());
    }

    @Test
    public void tabbedScreenShowsTheFragmentOfTheSelectedTab() {
        TabsActivity activity = open(container().register(new RecordingProcessor())).setup().get();
        ActionBar actionBar = activity.getSupportActionBar();
        // Adding the first tab selects it, so after setup only the first fragment shows.
        assertFalse(activity.first.isHidden());
        assertTrue(activity.second.isHidden());

        actionBar.selectTab(actionBar.getTabAt(1));
        // The fragment change from selecting a tab may still be pending; executing it makes the
        // hidden states below readable.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.first.isHidden());
        assertFalse(activity.second.isHidden());
        assertSame(actionBar.getTabAt(1), ProcessorTabbedFragmentActivity.getSelectedTab(activity));
    }

    private static ActivityController<TabsActivity> open(int id) {
        // The id travels as an extra under ActorContainer.CONTROLLER_ID, which is where the screen
        // looks its processor up.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabsActivity.class)
                .putExtra(ActorContainer.CONTROLLER_ID, id);
        return Robolectric.buildActivity(TabsActivity.class, intent);
    }

    private static ActorContainer<PassengerState, PassengerNavigator> container() {
        // The container comes from the running application object, so registrations made here are
        // the ones screens see.
        App<PassengerState, PassengerNavigator> app = App.getInstance(RuntimeEnvironment.getApplication());
        return app.getMainComponent();
    }
}
