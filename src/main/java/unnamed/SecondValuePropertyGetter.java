/*
 * Shared stateless getter behind the secondValue string property: it casts its argument to
 * PassengerSelectModel and returns getSecondValue(), so other types throw ClassCastException.
 */
package unnamed;

final class SecondValuePropertyGetter implements PropertyGetter {
    private static final SecondValuePropertyGetter INSTANCE = new SecondValuePropertyGetter();

    private SecondValuePropertyGetter() {
    }

    public static PropertyGetter instance() {
        return INSTANCE;
    }

    @Override
    public Object get(final Object object) {
        PassengerSelectModel model = (PassengerSelectModel) object;
        return model.getSecondValue();
    }
}
