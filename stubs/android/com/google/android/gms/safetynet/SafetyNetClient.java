package com.google.android.gms.safetynet;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the tests and the host here: no reCAPTCHA service is reached. Each verification
 * succeeds with a token made from the site key and a running count, unless a test has set
 * failWith.
 */
public class SafetyNetClient {

    /** When set, every verification fails with this exception instead. */
    public static volatile Exception failWith;

    private static int requests;

    SafetyNetClient() {
    }

    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        Exception failure = failWith;
        if (failure != null) {
            return new Task<>(null, failure);
        }
        int count;
        synchronized (SafetyNetClient.class) {
            count = ++requests;
        }
        // Returns a task that has already finished; in Play services the task completes only after
        // the user passes the challenge.
        return new Task<>(new SafetyNetApi.RecaptchaTokenResponse("token-" + siteKey + "-" + count), null);
    }
}
