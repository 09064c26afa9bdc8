/*
 * Receives the token the Single emits, clears the controller's pending request, and hands the
 * token to the controller's callback if one is set.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class RecaptchaSuccessCallback implements Consumer {

    private final RecaptchaController controller;

    private RecaptchaSuccessCallback(RecaptchaController controller) {
        this.controller = controller;
    }

    public static Consumer create(
            RecaptchaController controller) {
        return new RecaptchaSuccessCallback(controller);
    }

    @Override
    public void accept(Object result) {
        final String userResponseToken = (String) result;

        // Cleared before the callback runs, so a requestToken made from inside the callback is not
        // throttled.
        controller.pendingRequest = null;

        if (controller.callback != null) {
            controller.callback.onTokenReceived(userResponseToken);
        }
    }

}
