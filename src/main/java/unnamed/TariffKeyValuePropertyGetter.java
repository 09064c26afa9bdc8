/*
 * Shared stateless getter behind the tariffKeyValue boolean property: it casts its argument to
 * PassengerSelectModel and returns getTariffKeyValue(), so other types throw ClassCastException.
 */
package unnamed;

final class TariffKeyValuePropertyGetter implements PropertyGetter {
    private static final TariffKeyValuePropertyGetter INSTANCE = new TariffKeyValuePropertyGetter();

    private TariffKeyValuePropertyGetter() {
    }

    public static PropertyGetter instance() {
        return INSTANCE;
    }

    @Override
    public Object get(final Object object) {
        PassengerSelectModel model = (PassengerSelectModel) object;
        return model.getTariffKeyValue();
    }
}
