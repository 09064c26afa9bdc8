package unnamed;

import android.app.Activity;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetClient;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public class RecaptchaController implements CaptchaRequester {

    static final String RECAPTCHA_SITE_KEY = "RECAPTCHA_SITE_KEY_PLACEHOLDER";

    final TagLogger helper = LoggerFactory.getLogger(this);

    final SafetyNetClient client;
    final Activity activity;

    CaptchaCallback callback;

    /**
     * Holds the pending task handle and its start time in milliseconds. It is null when no task is
     * pending or once a callback has cleared it.
     */
    Pair<Disposable, Long> lastToken;

    public RecaptchaController(Activity activity) {
        this.client = SafetyNet.getClient(activity);
        this.activity = activity;
    }

    @Override
    public void requestToken() {
        if (lastToken != null) {
            long requestTime = lastToken.getValue();
            // Ignore repeated requests within a second
            if (System.currentTimeMillis() - requestTime < 1000)
                return;

            // The earlier handle is disposed and dropped before a new task starts.
            lastToken.getKey().dispose();
            lastToken = null;
        }

        final Single<String> task = createTask(RECAPTCHA_SITE_KEY);
        final Disposable t = task
                .subscribe(RecaptchaSuccessCallback.create(this), RecaptchaErrorCallback.create(this));
        // The handle is kept only while t is not disposed. The success and error callbacks both clear
        // it.
        if (!t.isDisposed()) {
            lastToken = new Pair<>(t, System.currentTimeMillis());
        }
    }

    private Single<String> createTask(String recaptchaId) {
        final Single<String> source = Single.create(RecaptchaTokenCallback.create(this, recaptchaId));
        return source.cache();
    }

    @Override
    public void setCallback(CaptchaCallback callback) {
        this.callback = callback;
    }

}
