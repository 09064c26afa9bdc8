package unnamed;

import android.app.Activity;

public class RecaptchaController implements CaptchaRequester {

    static final String RECAPTCHA_SITE_KEY = "RECAPTCHA_SITE_KEY_PLACEHOLDER";

    final Logger2 helper = LoggerFactory.getLogger(this);

    final blh client;
    final Activity activity;

    CaptchaCallback callback;

    /**
     * Holds the pending task handle and its start time in milliseconds. It is null when no task is
     * pending or once a callback has cleared it.
     */
    Pair<gml, Long> lastToken;

    public RecaptchaController(Activity activity) {
        this.client = bld.a(activity);
        this.activity = activity;
    }

    @Override
    public void requestToken() {
        if (lastToken != null) {
            long requestTime = lastToken.getValue();
            // Ignore repeated requests within a second
            if (System.currentTimeMillis() - requestTime < 1000)
                return;

            // The earlier handle's a() is called and the handle dropped before a new task starts.
            lastToken.getKey().a();
            lastToken = null;
        }

        final glx<String> task = createTask(RECAPTCHA_SITE_KEY);
        final gml t = task
                .a(RecaptchaSuccessCallback.create(this), RecaptchaErrorCallback.create(this));
        // The handle is kept only while t.b() is false. The success and error callbacks both clear
        // it.
        if (!t.b()) {
            lastToken = new Pair<>(t, System.currentTimeMillis());
        }
    }

    private glx<String> createTask(String recaptchaId) {
        final glx<String> source = glx.a(RecaptchaTokenCallback.create(this, recaptchaId));
        return source.a();
    }

    @Override
    public void setCallback(CaptchaCallback callback) {
        this.callback = callback;
    }

}
