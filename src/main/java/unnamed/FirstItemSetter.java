package unnamed;

/**
 * Stores the first item delivered in slot 0; later items are dropped.
 */
final class FirstItemSetter implements gnd {

    private final Object[] array;

    private FirstItemSetter(Object[] array) {
        this.array = array;
    }

    public static gnd forArray(Object[] array) {
        return new FirstItemSetter(array);
    }

    @Override
    public void a(Object item) {
        if (array[0] == null) array[0] = item;
    }
}
