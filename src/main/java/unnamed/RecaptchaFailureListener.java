package unnamed;

final class RecaptchaFailureListener implements blq {

    private final gly completionSource;

    private RecaptchaFailureListener(gly completionSource) {
        this.completionSource = completionSource;
    }

    public static blq create(gly completionSource) {
        return new RecaptchaFailureListener(completionSource);
    }

    /**
     * Completes the pending task with the exception as its error, unchanged.
     */
    @Override
    public void a(Exception exception) {
        completionSource.a((Throwable) exception);
    }

}
