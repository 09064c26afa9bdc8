package unnamed;

/**
 * Holds the non-null result and passes the same object to every observer.
 */
final class ValueEmitter implements gnd {

    private final Object value;

    private ValueEmitter(Object value) {
        this.value = value;
    }

    public static gnd forValue(Object value) {
        return new ValueEmitter(value);
    }

    @Override
    public void a(Object observer) {
        ((glm) observer).c_(value);
    }
}
