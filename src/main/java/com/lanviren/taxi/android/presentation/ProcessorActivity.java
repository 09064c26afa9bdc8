/*
 * Ties each screen to the navigator and to a ProcessorDelegate, and forwards the activity's life
 * to both. The navigator hears attach, resume, pause and configuration changes. The delegate gets
 * the intent extras and saved state on create, then start, stop, save and destroy. Subclasses
 * reach the processor through getCallback, typed by TCallback.
 */
package com.lanviren.taxi.android.presentation;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import com.lanviren.taxi.android.application.App;

import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.ChildManager;
import unnamed.ProcessorDelegate;
import unnamed.Transition;
import unnamed.TransitionAnimations;

/**
 * Base of every screen driven by a processor. The screen is started with the processor's id in
 * the "controller_id" extra; it closes at once when no processor is registered under that id,
 * unless allowWithoutProcessor is set before onCreate. It reports its life to the navigator, so
 * that screens are opened from the one on top.
 *
 * @param <TCallback> what the screen calls on its processor
 */
public abstract class ProcessorActivity<TActor, TChildManager, TCallback> extends BaseActivity
{
    /**
     * Lets the screen stay open without a processor. Set it before super.onCreate.
     */
    protected boolean allowWithoutProcessor;

    /**
     * Built with the activity itself at field initialization, before onCreate runs.
     */
    private final ProcessorDelegate<TActor, TChildManager, TCallback> delegate = new ProcessorDelegate<>(this);
    private ChildManager navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Taken from the app's main component and attached in every case, before the delegate,
        // even when the screen then finishes.
        navigator = App.getInstance(this).getMainComponent().getNavigator();
        navigator.attach(this);
        // The extras, which carry the processor's id, are handed over before attach.
        delegate.setArguments(getIntent().getExtras());
        delegate.attach(this, savedInstanceState);
        // finish only asks for the close, so subclass code after super.onCreate still runs, with
        // hasCallback false.
        if (!delegate.hasProcessor() && !allowWithoutProcessor)
        {
            finish();
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // The delegate is started and stopped with the activity, so the processor runs only
        // between onStart and onStop.
        delegate.start();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        navigator.onResume(this);
        App.notifyActivityStateChanged(this, true);
    }

    @Override
    protected void onPause()
    {
        // Pause is reported before super, mirroring onResume, which reports after super.
        navigator.onPause(this);
        App.notifyActivityStateChanged(this, false);
        super.onPause();
    }

    @Override
    protected void onStop()
    {
        delegate.stop();
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        navigator.onConfigurationChanged(this, newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saved after super, into the same bundle that onCreate later hands to the delegate's
        // attach.
        delegate.saveState(outState);
    }

    @Override
    protected void onDestroy()
    {
        delegate.destroy();
        super.onDestroy();
    }

    public boolean hasCallback()
    {
        return delegate.hasProcessor();
    }

    /**
     * @return the processor, or null when the screen runs without one
     */
    public TCallback getCallback()
    {
        return delegate.getProcessor();
    }

    public void showToast(int stringRes)
    {
        Toast.makeText(this, stringRes, Toast.LENGTH_SHORT).show();
    }

    /**
     * Closes the screen when finish is set, with the exit animation of the transition;
     * DEFAULT_SYSTEM keeps the platform's.
     */
    public void finishWithTransition(boolean finish, Transition transition)
    {
        if (finish)
        {
            finish();
            // overridePendingTransition applies to the finish just made, so it must follow it
            // directly.
            if (transition != Transition.DEFAULT_SYSTEM)
            {
                overridePendingTransition(TransitionAnimations.enterAnimation(transition),
                        TransitionAnimations.exitAnimation(transition));
            }
        }
    }

    /**
     * The app's services, for a screen that runs without its processor.
     */
    public AppServices getAppServices()
    {
        // The actor is cast to AppServices; the cast fails if the main component's actor is not
        // one.
        return (AppServices) App.getInstance(this).getMainComponent().getActor();
    }
}
