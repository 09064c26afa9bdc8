/*
 * Reads the first item of an Observable, or the value of a Single, by subscribing with a consumer
 * that writes into a one-slot array and disposing at once. Only what the source delivers during
 * the subscribe call itself reaches the slot; anything emitted later is not seen.
 */
package unnamed;

import java.util.NoSuchElementException;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public class BlockingUtils {

    public static <T> T blockingFirstItem(Observable<T> observable) {

        T[] bufferedItems = (T[]) new Object[1];

        Disposable task = observable.subscribe(
                FirstItemSetter.forArray(bufferedItems));

        // The slot already holds whatever arrived synchronously, so the subscription is no longer
        // needed.
        task.dispose();

        return bufferedItems.length == 1
                ? bufferedItems[0]
                : null;
    }

    public static <T> T blockingFirstOrThrow(Observable<T> observable) {
        T item = blockingFirstItem(observable);
        // Null means no item arrived while subscribing.
        if (item == null) {
            throw new NoSuchElementException(
                    "There is no emitted item in observable");
        }
        return item;
    }

    public static <T> T blockingGetItem(Single<T> single) {

        T[] bufferedItem = (T[]) new Object[1];

        Disposable task = single.subscribe(
                SingleItemSetter.forArray(bufferedItem));

        task.dispose();

        return bufferedItem.length == 1
                ? bufferedItem[0]
                : null;
    }
}
