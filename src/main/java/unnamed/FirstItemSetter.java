package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Each call overwrites slot 0, so the last item delivered wins.
 */
final class FirstItemSetter implements Consumer {

    private final Object[] array;

    private FirstItemSetter(Object[] array) {
        this.array = array;
    }

    public static Consumer forArray(Object[] array) {
        return new FirstItemSetter(array);
    }

    @Override
    public void accept(Object item) {
        array[0] = item;
    }
}
