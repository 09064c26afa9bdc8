package unnamed;

import android.app.Activity;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetClient;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public class RecaptchaController implements CaptchaRequester {

    static final String RECAPTCHA_SITE_KEY = "RECAPTCHA_SITE_KEY_PLACEHOLDER";

    final TagLogger logger = LoggerFactory.getLogger(this);

    final SafetyNetClient client;
    final Activity activity;

    CaptchaCallback callback;

    /**
     * Holds the pending task handle and its start time in milliseconds. It is null when no task is
     * pending or once a callback has cleared it.
     */
    Pair<Disposable, Long> pendingRequest;

    public RecaptchaController(Activity activity) {
        this.client = SafetyNet.getClient(activity);
        this.activity = activity;
    }

    @Override
    public void requestToken() {
        if (pendingRequest != null) {
            long requestTime = pendingRequest.getValue();
            // Ignore repeated requests within a second
            if (System.currentTimeMillis() - requestTime < 1000)
                return;

            // The earlier handle is disposed and dropped before a new task starts.
            pendingRequest.getKey().dispose();
            pendingRequest = null;
        }

        final Single<String> task = createTask(RECAPTCHA_SITE_KEY);
        final Disposable disposable = task
                .subscribe(RecaptchaSuccessCallback.create(this), RecaptchaErrorCallback.create(this));
        // The handle is kept only while the subscription is not disposed. The success and error
        // callbacks both clear it.
        if (!disposable.isDisposed()) {
            pendingRequest = new Pair<>(disposable, System.currentTimeMillis());
        }
    }

    private Single<String> createTask(String siteKey) {
        return Single.create(RecaptchaTokenCallback.create(this, siteKey)).cache();
    }

    @Override
    public void setCallback(CaptchaCallback callback) {
        this.callback = callback;
    }

}
