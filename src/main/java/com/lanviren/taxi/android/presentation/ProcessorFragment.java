/*
 * Fragment base that hands its lifecycle to a ProcessorDelegate created together with the
 * fragment. The delegate saves state, is attached once the view exists, is started and stopped
 * with the fragment and is destroyed last. Subclasses choose the actor, child manager and callback
 * types through the generics and inherit this wiring unchanged.
 */
package com.lanviren.taxi.android.presentation;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import unnamed.ChildManager;
import unnamed.DialogManager;
import unnamed.Actor;
import unnamed.TagLogger;
import unnamed.LoggerFactory;
import unnamed.ProcessorCallback;
import unnamed.ProcessorDelegate;
import unnamed.TrackingModeListener;

public abstract class ProcessorFragment<TActor extends Actor, TChildManager extends ChildManager, TCallback extends ProcessorCallback>
    extends Fragment implements TrackingModeListener, DialogManager
{
    private Dialog dialog;
    protected final TagLogger logger = LoggerFactory.getLogger(this);
    private ProcessorDelegate<TActor, TChildManager, TCallback> delegate;

    public ProcessorFragment()
    {
        delegate = new ProcessorDelegate<TActor, TChildManager, TCallback>(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Runs after super so the delegate writes its state into the same bundle that
        // onViewCreated later passes to attach.
        delegate.saveState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are handed over before attach on every view creation, so a recreated view
        // supplies them again.
        delegate.setArguments(getArguments());
        delegate.attach(getActivity(), savedInstanceState);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        delegate.start();
    }

    @Override
    public void onStop()
    {
        // A held dialog is dismissed before the delegate stops, and super runs last, the reverse
        // of onStart where super runs first.
        if (dialog != null)
        {
            dialog.dismiss();
        }
        delegate.stop();
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        delegate.destroy();
        // From here the field is null, so no lifecycle method of this class may run again on this
        // instance.
        delegate = null;
        super.onDestroy();
    }
}
