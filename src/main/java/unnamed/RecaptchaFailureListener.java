/*
 * Passes a failed SafetyNet task's exception to the Single's emitter as an error;
 * RecaptchaController subscribes with RecaptchaErrorCallback, which then handles it.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import io.reactivex.SingleEmitter;

final class RecaptchaFailureListener implements OnFailureListener {

    private final SingleEmitter completionSource;

    private RecaptchaFailureListener(SingleEmitter completionSource) {
        this.completionSource = completionSource;
    }

    public static OnFailureListener create(SingleEmitter completionSource) {
        return new RecaptchaFailureListener(completionSource);
    }

    @Override
    public void onFailure(Exception exception) {
        completionSource.onError(exception);
    }

}
