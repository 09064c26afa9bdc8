package unnamed;

/**
 * Stateless, so one shared instance serves every empty result.
 */
final class EmptyEmitter implements gnd {

    private static final EmptyEmitter INSTANCE = new EmptyEmitter();

    private EmptyEmitter() {
    }

    public static gnd instance() {
        return INSTANCE;
    }

    @Override
    public void a(Object observer) {
        ((glm) observer).C_();
    }
}
