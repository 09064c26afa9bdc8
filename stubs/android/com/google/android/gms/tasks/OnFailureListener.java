package com.google.android.gms.tasks;

/**
 * Stand-in for the tests and the host here: told why a task failed.
 */
public interface OnFailureListener {

    void onFailure(Exception e);
}
