/*
 * Stateless PropertyGetter that reads getTariffTitle from a PassengerSelectModel; one shared
 * instance serves all callers because it keeps no state, and a null argument fails on the call.
 */
package unnamed;

/**
 * Singleton getter for getTariffTitle; a non-PassengerSelectModel argument fails the cast.
 */
final class TariffTitlePropertyGetter implements PropertyGetter {
    private static final TariffTitlePropertyGetter INSTANCE = new TariffTitlePropertyGetter();

    private TariffTitlePropertyGetter() {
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
