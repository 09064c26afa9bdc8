/*
 * sdkInitialize does nothing here; the Facebook SDK's own initializes the SDK.
 */
package com.facebook;

import android.content.Context;

/**
 * Stand-in for the tests and the host here: no Facebook service is reached, so there is nothing to
 * set up.
 */
public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}
