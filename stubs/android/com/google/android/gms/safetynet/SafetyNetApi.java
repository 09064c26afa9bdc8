package com.google.android.gms.safetynet;

/**
 * Stand-in for the tests and the host here: only the reCAPTCHA answer is kept.
 */
public interface SafetyNetApi {

    class RecaptchaTokenResponse {

        private final String tokenResult;

        RecaptchaTokenResponse(String tokenResult) {
            this.tokenResult = tokenResult;
        }

        public String getTokenResult() {
            return tokenResult;
        }
    }
}
