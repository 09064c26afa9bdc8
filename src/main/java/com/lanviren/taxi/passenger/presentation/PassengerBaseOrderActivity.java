/*
 * Base for passenger order screens that show a blocking waiting dialog. onCreate builds one
 * WaitingDialog, and setProgressVisible shows or dismisses that same instance, so
 * setProgressVisible only works after onCreate has run.
 */
package com.lanviren.taxi.passenger.presentation;

import android.os.Bundle;

import com.lanviren.taxi.android.presentation.ProcessorActivity;

import unnamed.OrderView;
import unnamed.PassengerNavigator;
import unnamed.PassengerState;
import unnamed.ProcessorCallback;
import unnamed.WaitingDialog;

public class PassengerBaseOrderActivity<TView extends ProcessorCallback> extends ProcessorActivity<PassengerState, PassengerNavigator, TView> implements OrderView {

    private WaitingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = new WaitingDialog(this);
        // Marked non-cancelable, so hiding the dialog is left to setProgressVisible(false).
        progressDialog.setCancelable(false);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            progressDialog.show(this);
        } else {
            progressDialog.dismiss();
        }
    }

}
