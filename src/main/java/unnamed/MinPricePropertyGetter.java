/*
 * Shared stateless getter behind the minPrice long property: it casts its argument to
 * PassengerSelectModel and returns getMinPrice(), so other types throw ClassCastException.
 */
package unnamed;

final class MinPricePropertyGetter implements PropertyGetter {
    private static final MinPricePropertyGetter INSTANCE = new MinPricePropertyGetter();

    private MinPricePropertyGetter() {
    }

    public static PropertyGetter instance() {
        return INSTANCE;
    }

    @Override
    public Object get(final Object object) {
        PassengerSelectModel model = (PassengerSelectModel) object;
        return model.getMinPrice();
    }
}
