/*
 * Builds a spinner-style WaitingDialog whose message is the string resource id stored under the
 * "message" argument.
 */
package com.lanviren.taxi.android.presentation;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.lanviren.platform.android.view.BaseDialogFragment;

import unnamed.WaitingDialog;

public class WaitingDialogFragment extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //noinspection ConstantConditions
        int messageId = getArguments().getInt("message");
        WaitingDialog dialog = new WaitingDialog(getActivity());
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getResources().getString(messageId));
        return dialog;
    }
}
