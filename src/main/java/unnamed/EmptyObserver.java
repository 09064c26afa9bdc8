package unnamed;

/**
 * Ignores every callback, including errors, so an error passed here is dropped.
 */
public class EmptyObserver<T> extends gwl<T> {

    @Override
    public void a_(T value) {
    }

    @Override
    public void a(Throwable e) {
    }

    @Override
    public void c() {
    }
}
