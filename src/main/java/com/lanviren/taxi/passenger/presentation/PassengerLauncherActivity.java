/*
 * Shows the app's version on the launch screen and shows or hides a connecting panel when its
 * processor asks. Before the base class's onCreate runs, the root processor's id is put into the
 * start intent, so the screen is tied to the root processor. The version is read from the package
 * manager and set once.
 */
package com.lanviren.taxi.passenger.presentation;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanviren.taxi.android.application.App;
import com.lanviren.taxi.android.presentation.ProcessorActivity;

import unnamed.ActorContainer;
import unnamed.LauncherView;
import unnamed.LayoutIds;
import unnamed.PassengerNavigator;
import unnamed.PassengerState;
import unnamed.ProcessorCallback;
import unnamed.ViewIds;

/**
 * The app's entry: it shows the app's version and, while the server is not reached, that the app
 * is connecting. The root processor behind it decides the first screen.
 */
public class PassengerLauncherActivity extends ProcessorActivity<PassengerState, PassengerNavigator, ProcessorCallback>
        implements LauncherView
{
    private View statusPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The launcher is started without a processor id; its processor is the root.
        getIntent().putExtra(ActorContainer.CONTROLLER_ID, App.getInstance(this).getMainComponent().getRootId());
        // The id extra was put before this call, so it is already in the intent when the base
        // class's onCreate runs.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.launcher);
        statusPanel = findViewById(ViewIds.launcher_status_panel);
        ((TextView) findViewById(ViewIds.launcher_text_version)).setText(getVersionName());
    }

    @Override
    public void showConnecting(boolean connecting)
    {
        statusPanel.setVisibility(connecting ? View.VISIBLE : View.GONE);
    }

    private String getVersionName()
    {
        try
        {
            // Flags 0 asks for no extra package details, because only versionName is needed. If
            // the package is not found, null is returned and the version text is set to null.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return null;
        }
    }
}
