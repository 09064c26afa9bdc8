/*
 * Map fragment base that repeats the plain processor fragment's wiring on top of TaxiMapFragment.
 * A ProcessorDelegate built with the fragment saves state and is attached once the view exists,
 * with the fragment's arguments and saved state. It is started and stopped with the fragment, and
 * destroyed and released in onDestroy. Calls reach the delegate in that lifecycle order, and after
 * onDestroy the field is null.
 */
package com.lanviren.taxi.android.presentation;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ChildManager;
import unnamed.DialogManager;
import unnamed.Actor;
import unnamed.TagLogger;
import unnamed.LoggerFactory;
import unnamed.ProcessorCallback;
import unnamed.ProcessorDelegate;
import unnamed.TrackingModeListener;

public abstract class ProcessorMapFragment<TActor extends Actor, TChildManager extends ChildManager, TCallback extends ProcessorCallback>
        extends TaxiMapFragment implements TrackingModeListener, DialogManager
{
    private Dialog dialog;
    protected final TagLogger logger = LoggerFactory.getLogger(this);
    private ProcessorDelegate<TActor, TChildManager, TCallback> delegate;

    public ProcessorMapFragment()
    {
        delegate = new ProcessorDelegate<TActor, TChildManager, TCallback>(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Returns the map fragment's view unchanged; the delegate is not involved until
        // onViewCreated.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        delegate.saveState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are set before attach on every view creation, so a recreated view hands them
        // over again.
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
        // A held dialog is dismissed before the delegate stops, and super.onStop runs last, the
        // reverse of onStart.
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
        delegate = null;
        super.onDestroy();
    }
}
