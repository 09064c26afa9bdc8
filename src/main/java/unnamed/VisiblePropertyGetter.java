/*
 * Shared stateless getter behind the visible string property: it casts its argument to
 * PassengerSelectModel and returns getVisible(), so other types throw ClassCastException.
 */
package unnamed;

final class VisiblePropertyGetter implements PropertyGetter {
    private static final VisiblePropertyGetter INSTANCE = new VisiblePropertyGetter();

    private VisiblePropertyGetter() {
    }

    public static PropertyGetter instance() {
        return INSTANCE;
    }

    @Override
    public Object get(final Object object) {
        PassengerSelectModel model = (PassengerSelectModel) object;
        return model.getVisible();
    }
}
