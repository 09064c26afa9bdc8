/*
 * Forwards to SingleBridges.toMaybe, yielding a MulticastSingle-backed RxJava Maybe.
 */
package unnamed;

public class SingleToObservable {

    public static <T> io.reactivex.Maybe<T> toMaybe(Maybe<? extends T> maybe) {
        return SingleBridges.toMaybe(maybe);
    }
}
