package unnamed;

/**
 * Stores the delivered value in slot 0 of the caller's array.
 */
final class SingleItemSetter implements gnd {

    private final Object[] array;

    private SingleItemSetter(Object[] array) {
        this.array = array;
    }

    public static gnd forArray(Object[] array) {
        return new SingleItemSetter(array);
    }

    @Override
    public void a(Object value) {
        array[0] = value;
    }
}
