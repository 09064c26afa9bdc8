package unnamed;

/**
 * Keeps one error and passes that same Throwable to every observer.
 */
final class SingleErrorEmitter implements gnd {

    private final Throwable error;

    private SingleErrorEmitter(Throwable error) {
        this.error = error;
    }

    public static gnd forError(Throwable error) {
        return new SingleErrorEmitter(error);
    }

    @Override
    public void a(Object observer) {
        ((glm) observer).a(error);
    }
}
