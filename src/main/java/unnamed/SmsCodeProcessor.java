/*
 * Runs the code step. The constructor starts the wait because the code has just been sent, and
 * onCodeChanged verifies a complete code through the flow. A new code needs the wait to be over,
 * then a captcha token from the view, then a CodeRequest. State lives in fields that render draws
 * whenever a view is attached, and the end of the countdown is a single Runnable on the actor's
 * handler.
 */
package unnamed;

/**
 * The code screen's processor: it signs in once the whole code is typed, and sends the code
 * again, by SMS or by a call, once the countdown has run out.
 */
public class SmsCodeProcessor extends ScreenProcessor<SmsCodeView> implements SmsCodeCallback, CaptchaCallback {

    /** How long the user waits before asking for the code again. */
    static final long WAIT_MS = 60000;

    private final String phone;
    private final int codeLength;
    /**
     * A single instance, so startCountdown and cancelCodeEntry can remove the pending one.
     */
    private final Runnable countdownOver = this::onCountdownOver;
    private String message;
    private String hint;
    private long countdownStart;
    private long countdownEnd;
    private boolean waiting;
    private boolean progress;
    private boolean call;

    public SmsCodeProcessor(SignInFlow flow, String phone, int codeLength) {
        super(flow);
        this.phone = phone;
        this.codeLength = codeLength;
        message = messages().smsSentTo(phone);
        // The first wait has no hint, since the message already names the phone.
        startCountdown(null);
    }

    @Override
    protected void show(ScreenNavigator navigator, int id, Transition transition) {
        navigator.showSmsCode(id, transition);
    }

    @Override
    protected void onAttached() {
        view.setCode("", codeLength);
        view.showMessage(message);
        render();
    }

    @Override
    public void onCodeChanged(String code) {
        // Waits for the full code length and ignores input while a check is in flight, so typing
        // on during a check sends nothing.
        if (code == null || code.length() < codeLength || progress) {
            return;
        }
        setProgress(true);
        flow.request(new AuthMessages.VerifyCode(phone, code), reply -> {
            setProgress(false);
            if (reply.error == null) {
                // This screen finishes before the flow opens the next step.
                finish();
                flow.onSignedIn(reply);
            } else {
                if (view != null) {
                    // A rejected code clears the field for a fresh try.
                    view.setCode("", codeLength);
                }
                toast(flow.describe(reply.error));
            }
        });
    }

    @Override
    public void onSendClicked() {
        requestCode(false);
    }

    @Override
    public void onResendClicked() {
        requestCode(true);
    }

    @Override
    public void cancelCodeEntry() {
        flow.getContainer().getActor().getHandler().removeCallbacks(countdownOver);
        finish();
    }

    @Override
    public void onTokenReceived(String token) {
        // call holds the choice made in requestCode; the progress set there is cleared here
        // whatever the reply is.
        flow.request(new AuthMessages.CodeRequest(phone, token, call), reply -> {
            setProgress(false);
            if (reply.error == null) {
                // Success restarts the 60-second wait, with a hint that matches SMS or call.
                startCountdown(call ? messages().callIncomingForCode(phone) : messages().smsSentTo(phone));
            } else {
                toast(flow.describe(reply.error));
            }
        });
    }

    @Override
    public void onError(CaptchaErrorType type, Throwable error) {
        setProgress(false);
        toast(type == CaptchaErrorType.NETWORK ? messages().noInternetAccess() : messages().recaptchaFailed());
    }

    private void requestCode(boolean call) {
        // No second request is made during the wait, while one is in flight, or without a view to
        // ask the captcha from.
        if (waiting || progress || view == null) {
            return;
        }
        this.call = call;
        setProgress(true);
        CaptchaRequester captcha = view.getCaptchaRequester();
        captcha.setCallback(this);
        captcha.requestToken();
    }

    private void startCountdown(String hint) {
        this.hint = hint;
        waiting = true;
        countdownStart = System.currentTimeMillis();
        countdownEnd = countdownStart + WAIT_MS;
        MessageScheduler handler = flow.getContainer().getActor().getHandler();
        // Removing first keeps a single pending end when a wait restarts.
        handler.removeCallbacks(countdownOver);
        handler.postDelayed(countdownOver, WAIT_MS);
        render();
    }

    private void onCountdownOver() {
        waiting = false;
        hint = null;
        render();
    }

    private void setProgress(boolean progress) {
        this.progress = progress;
        render();
    }

    private void render() {
        if (view != null) {
            view.showProgress(progress);
            view.showTimeLine(waiting, countdownStart, countdownEnd, hint);
            // The no-code hint and the try-again action appear only once the wait is over.
            view.showNoSmsHint(!waiting, messages().noCodeReceived());
            view.showTryAgain(!waiting);
        }
    }
}
