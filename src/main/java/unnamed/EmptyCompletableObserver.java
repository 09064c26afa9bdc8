package unnamed;

/**
 * Ignores every callback, including errors, so an error passed here is dropped.
 */
public class EmptyCompletableObserver implements glf {

    @Override
    public void a(gml d) {
    }

    @Override
    public void A_() {
    }

    @Override
    public void a(Throwable e) {
    }
}
