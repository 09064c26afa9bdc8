/*
 * Shared stateless getter behind the serviceClassName object property: it casts its argument to
 * PassengerSelectModel and returns getServiceClassName(), so any other type throws
 * ClassCastException.
 */
package unnamed;

final class ServiceClassNamePropertyGetter implements PropertyGetter {
    private static final ServiceClassNamePropertyGetter INSTANCE = new ServiceClassNamePropertyGetter();

    private ServiceClassNamePropertyGetter() {
    }

    public static PropertyGetter instance() {
        return INSTANCE;
    }

    @Override
    public Object get(final Object object) {
        PassengerSelectModel model = (PassengerSelectModel) object;
        return model.getServiceClassName();
    }
}
