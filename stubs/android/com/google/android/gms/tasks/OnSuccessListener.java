package com.google.android.gms.tasks;

/**
 * Stand-in for the tests and the host here: told the result of a successful task.
 */
public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
