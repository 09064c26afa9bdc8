/*
 * Shared stateless getter behind the firstValue string property: it casts its argument to
 * PassengerSelectModel and returns getFirstValue(), so other types throw ClassCastException.
 */
package unnamed;

final class FirstValuePropertyGetter implements PropertyGetter {
    private static final FirstValuePropertyGetter INSTANCE = new FirstValuePropertyGetter();

    private FirstValuePropertyGetter() {
    }

    public static PropertyGetter instance() {
        return INSTANCE;
    }

    @Override
    public Object get(final Object object) {
        PassengerSelectModel model = (PassengerSelectModel) object;
        return model.getFirstValue();
    }
}
