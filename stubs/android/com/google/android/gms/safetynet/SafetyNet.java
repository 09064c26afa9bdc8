package com.google.android.gms.safetynet;

import android.app.Activity;

/**
 * Stand-in for the tests and the host here: hands out a client that answers locally.
 */
public final class SafetyNet {

    private SafetyNet() {
    }

    /**
     * Ignores the activity, which Play services ties the client to.
     */
    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient();
    }
}
