package unnamed;

final class RecaptchaTokenCallback implements gma {

    private final RecaptchaController controller;
    private final String input;

    private RecaptchaTokenCallback(RecaptchaController controller, String input) {
        this.controller = controller;
        this.input = input;
    }

    public static gma create(RecaptchaController controller, String input) {
        return new RecaptchaTokenCallback(controller, input);
    }

    /**
     * Bridges the client call into completionSource. The verify callback completes it with a token
     * or an error, and the failure listener completes it with the exception. Both are registered
     * with the activity.
     */
    @Override
    public void a(gly completionSource) {
        // Prepare the API task
        final blt<blf> recaptchaTask =
                controller.client.a(input);

        // Attach the success callback
        final blt<blf> result =
                recaptchaTask.a(controller.activity, RecaptchaVerifyCallback.create(controller, completionSource));

        // Attach the failure callback
        result.a(controller.activity, RecaptchaFailureListener.create(completionSource));
    }

}
