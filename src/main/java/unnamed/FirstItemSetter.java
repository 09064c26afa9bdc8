package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Stores the first item delivered in slot 0; later items are dropped.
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
        if (array[0] == null) array[0] = item;
    }
}
