/*
 * Shared stateless getter behind the currency object property: it casts its argument to
 * PassengerSelectModel and returns getCurrency(), so other types throw ClassCastException.
 */
package unnamed;

final class CurrencyPropertyGetter implements PropertyGetter {
    private static final CurrencyPropertyGetter INSTANCE = new CurrencyPropertyGetter();

    private CurrencyPropertyGetter() {
    }

    public static PropertyGetter instance() {
        return INSTANCE;
    }

    @Override
    public Object get(final Object object) {
        PassengerSelectModel model = (PassengerSelectModel) object;
        return model.getCurrency();
    }
}
