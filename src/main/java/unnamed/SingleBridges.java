package unnamed;

/**
 * Every call creates a new multicast wrapper, and each one registers its own listener on the
 * Maybe.
 */
public class SingleBridges {

    public static <T> glx<T> toSingle(Maybe<? extends T> maybe) {
        return toObservable(maybe).b();
    }

    public static <T> gll<T> toObservable(Maybe<? extends T> maybe) {
        return MulticastSingle.create(maybe);
    }

    public static <T> gle toCompletable(Maybe<? extends T> maybe) {
        return MulticastCompletable.create(maybe);
    }
}
