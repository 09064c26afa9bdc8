/*
 * Shared stateless getter behind the details range property: it casts its argument to
 * PassengerSelectModel and returns getDetails(), so other types throw ClassCastException.
 */
package unnamed;

final class DetailsPropertyGetter implements PropertyGetter {
    private static final DetailsPropertyGetter INSTANCE = new DetailsPropertyGetter();

    private DetailsPropertyGetter() {
    }

    public static PropertyGetter instance() {
        return INSTANCE;
    }

    @Override
    public Object get(final Object object) {
        PassengerSelectModel model = (PassengerSelectModel) object;
        return model.getDetails();
    }
}
