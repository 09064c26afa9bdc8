/*
 * Handles a failed reCAPTCHA request from RecaptchaController. It logs the error, clears the
 * pending request, and reports NETWORK or GENERAL to the controller's callback when one is set.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import com.google.android.gms.common.api.ApiException;

final class RecaptchaErrorCallback implements Consumer {

    private final RecaptchaController controller;

    private RecaptchaErrorCallback(RecaptchaController controller) {
        this.controller = controller;
    }

    public static Consumer create(
            RecaptchaController controller) {
        return new RecaptchaErrorCallback(controller);
    }

    @Override
    public void accept(Object object) {
        final Throwable error = (Throwable) object;

        controller.logger.debug("Recaptcha error;" +
                "package = " + controller.activity.getPackageName() +
                "; Sitekey = " + RecaptchaController.RECAPTCHA_SITE_KEY, error);

        // Clearing this lets the next requestToken start at once instead of being ignored within
        // the one-second window.
        controller.pendingRequest = null;

        if (error instanceof ApiException) {
            ApiException exception = (ApiException) error;
            // The status codes are only grouped here, not interpreted: three are logged at error
            // level, two report NETWORK, and the rest report GENERAL.
            switch (exception.getStatusCode()) {
                case 12008:
                case 12007:
                case 12013:
                    // Just log this error
                    controller.logger.error("Recaptcha error; Status message: " + exception.getStatusMessage() + ";" +
                            "package = " + controller.activity.getPackageName() +
                            "; Sitekey = " + RecaptchaController.RECAPTCHA_SITE_KEY, error);
                    // The break leads on to the GENERAL report below, so these codes are both
                    // logged and reported.
                    break;
                case 7:
                case 15:
                    // Network problem
                    if (controller.callback != null) {
                        controller.callback.onError(CaptchaErrorType.NETWORK, error);
                    }
                    // Returning skips the GENERAL report, so each error reaches the callback at
                    // most once.
                    return;
                // Other problems are general
            }

            if (controller.callback != null) {
                controller.callback.onError(CaptchaErrorType.GENERAL, error);
            }
        } else {
            // Any error that is not an ApiException always reports GENERAL.
            if (controller.callback != null) {
                controller.callback.onError(CaptchaErrorType.GENERAL, error);
            }
        }
    }

}
