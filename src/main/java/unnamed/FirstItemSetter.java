package unnamed;

/**
 * Each call overwrites slot 0, so the last item delivered wins.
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
        array[0] = item;
    }
}
