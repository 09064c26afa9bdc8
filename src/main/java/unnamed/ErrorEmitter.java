package unnamed;

/**
 * Keeps one error and passes that same Throwable to every observer.
 */
final class ErrorEmitter implements gnd {

    private final Throwable error;

    private ErrorEmitter(Throwable error) {
        this.error = error;
    }

    public static gnd forError(Throwable error) {
        return new ErrorEmitter(error);
    }

    @Override
    public void a(Object observer) {
        ((glf) observer).a(error);
    }
}
