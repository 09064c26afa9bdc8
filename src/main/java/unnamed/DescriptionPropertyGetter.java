/*
 * Shared stateless getter behind the description string property: it casts the argument to
 * PassengerSelectModel and returns getDescription(), so any other type throws ClassCastException.
 */
package unnamed;

final class DescriptionPropertyGetter implements PropertyGetter {
    private static final DescriptionPropertyGetter INSTANCE = new DescriptionPropertyGetter();

    private DescriptionPropertyGetter() {
    }

    public static PropertyGetter instance() {
        return INSTANCE;
    }

    @Override
    public Object get(final Object object) {
        PassengerSelectModel model = (PassengerSelectModel) object;
        return model.getDescription();
    }
}
