/*
 * Success listener for the SafetyNet reCAPTCHA task that turns the response into the Single's
 * result: a non-empty token is emitted as success, and anything else as an error.
 */
package unnamed;

import com.google.android.gms.safetynet.SafetyNetApi.RecaptchaTokenResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import io.reactivex.SingleEmitter;

final class RecaptchaVerifyCallback implements OnSuccessListener {

    private final RecaptchaController controller;
    private final SingleEmitter completionSource;

    private RecaptchaVerifyCallback(RecaptchaController controller, SingleEmitter completionSource) {
        this.controller = controller;
        this.completionSource = completionSource;
    }

    public static OnSuccessListener create(RecaptchaController controller, SingleEmitter completionSource) {
        return new RecaptchaVerifyCallback(controller, completionSource);
    }

    @Override
    public void onSuccess(Object object) {
        // The API call was successfully executed. The users verification result is returned here
        final RecaptchaTokenResponse result = (RecaptchaTokenResponse) object;

        // Check the users response token
        final String userResponseToken = result.getTokenResult();
        // An empty token still fails the Single. RecaptchaErrorCallback then reports it as
        // GENERAL, because a RuntimeException is not an ApiException.
        if (StringUtils.isNotEmpty(userResponseToken)) {
            if (controller.logger.isDebugEnabled()) controller.logger.debug("Recaptcha succeeded");

            // The token flows on to RecaptchaSuccessCallback, which clears the pending request
            // first.
            completionSource.onSuccess(userResponseToken);
        } else {
            completionSource.onError(new RuntimeException("Recaptcha operation succeeded, but token is empty"));
        }
    }

}
