package unnamed;

/**
 * Singleton getter for getTariffTitle; a non-PassengerSelectModel argument fails the cast.
 */
final class FirstPropertyGetter implements PropertyGetter {
    private static final FirstPropertyGetter INSTANCE = new FirstPropertyGetter();

    private FirstPropertyGetter() {
    }

    public static PropertyGetter instance() {
        return INSTANCE;
    }

    @Override
    public Object get(final Object object) {
        PassengerSelectModel model = (PassengerSelectModel) object;
        return model.getTariffTitle();
    }
}
