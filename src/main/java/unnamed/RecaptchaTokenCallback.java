/*
 * Runs when the Single built in RecaptchaController.createTask is subscribed. It starts
 * verifyWithRecaptcha and routes the task's outcome into the emitter through
 * RecaptchaVerifyCallback and RecaptchaFailureListener. Because that Single is cached, this body
 * runs at most once per created task.
 */
package unnamed;

import com.google.android.gms.safetynet.SafetyNetApi.RecaptchaTokenResponse;
import com.google.android.gms.tasks.Task;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

final class RecaptchaTokenCallback implements SingleOnSubscribe {

    private final RecaptchaController controller;
    /**
     * The site key sent to verifyWithRecaptcha.
     */
    private final String input;

    private RecaptchaTokenCallback(RecaptchaController controller, String input) {
        this.controller = controller;
        this.input = input;
    }

    public static SingleOnSubscribe create(RecaptchaController controller, String input) {
        return new RecaptchaTokenCallback(controller, input);
    }

    /**
     * Both listeners are tied to controller.activity, so the Tasks API removes them when that
     * activity stops.
     */
    @Override
    public void subscribe(SingleEmitter completionSource) {
        // Prepare the API task
        final Task<RecaptchaTokenResponse> recaptchaTask =
                controller.client.verifyWithRecaptcha(input);

        // Attach the success callback
        final Task<RecaptchaTokenResponse> result =
                recaptchaTask.addOnSuccessListener(controller.activity, RecaptchaVerifyCallback.create(controller, completionSource));

        // Attach the failure callback
        result.addOnFailureListener(controller.activity, RecaptchaFailureListener.create(completionSource));
    }

}
