/*
 * Adapts a source to RxJava types: Maybe and Single go through a MulticastSingle, Completable
 * through a MulticastCompletable; toSingle turns an empty result into an error.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Single;

public class SingleBridges {

    public static <T> Single<T> toSingle(Maybe<? extends T> maybe) {
        return SingleBridges.<T>toMaybe(maybe).toSingle();
    }

    public static <T> io.reactivex.Maybe<T> toMaybe(Maybe<? extends T> maybe) {
        return MulticastSingle.create(maybe);
    }

    public static <T> Completable toCompletable(Maybe<? extends T> maybe) {
        return MulticastCompletable.create(maybe);
    }
}
