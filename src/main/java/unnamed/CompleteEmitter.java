package unnamed;

/**
 * Stateless, so one shared instance serves every completion.
 */
final class CompleteEmitter implements gnd {

    private static final CompleteEmitter INSTANCE = new CompleteEmitter();

    private CompleteEmitter() {
    }

    public static gnd instance() {
        return INSTANCE;
    }

    @Override
    public void a(Object observer) {
        ((glf) observer).A_();
    }
}
