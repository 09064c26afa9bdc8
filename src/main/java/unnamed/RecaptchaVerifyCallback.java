package unnamed;

final class RecaptchaVerifyCallback implements blr {

    private final RecaptchaController controller;
    private final gly completionSource;

    private RecaptchaVerifyCallback(RecaptchaController controller, gly completionSource) {
        this.controller = controller;
        this.completionSource = completionSource;
    }

    public static blr create(RecaptchaController controller, gly completionSource) {
        return new RecaptchaVerifyCallback(controller, completionSource);
    }

    @Override
    public void a(Object object) {
        // The API call was successfully executed. The users verification result is returned here
        final blf result = (blf) object;

        // Check the users response token
        final String userResponseToken = result.b();
        // An empty or missing token completes the task with an exception. Completion never carries
        // an empty token as success.
        if (StringUtil.isNotEmpty(userResponseToken)) {
            if (controller.helper.isDebugEnabled()) controller.helper.debug("Recaptcha succeeded");

            completionSource.a(userResponseToken);
        } else {
            completionSource.a(new RuntimeException("Recaptcha operation succeeded, but token is empty"));
        }
    }

}
