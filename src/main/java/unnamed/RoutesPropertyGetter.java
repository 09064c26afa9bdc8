/*
 * Shared stateless getter behind the routes string property: it casts its argument to
 * PassengerSelectModel and returns getRoutes(), so other types throw ClassCastException.
 */
package unnamed;

final class RoutesPropertyGetter implements PropertyGetter {
    private static final RoutesPropertyGetter INSTANCE = new RoutesPropertyGetter();

    private RoutesPropertyGetter() {
    }

    public static PropertyGetter instance() {
        return INSTANCE;
    }

    @Override
    public Object get(final Object object) {
        PassengerSelectModel model = (PassengerSelectModel) object;
        return model.getRoutes();
    }
}
