/*
 * Consumer that writes each received value into slot 0 of the given array, replacing any earlier
 * one; BlockingUtils reads the slot afterwards.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class SingleItemSetter implements Consumer {

    private final Object[] array;

    private SingleItemSetter(Object[] array) {
        this.array = array;
    }

    public static Consumer forArray(Object[] array) {
        return new SingleItemSetter(array);
    }

    @Override
    public void accept(Object value) {
        array[0] = value;
    }
}
