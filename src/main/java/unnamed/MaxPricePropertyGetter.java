/*
 * Shared stateless getter behind the maxPrice long property: it casts its argument to
 * PassengerSelectModel and returns getMaxPrice(), so other types throw ClassCastException.
 */
package unnamed;

final class MaxPricePropertyGetter implements PropertyGetter {
    private static final MaxPricePropertyGetter INSTANCE = new MaxPricePropertyGetter();

    private MaxPricePropertyGetter() {
    }

    public static PropertyGetter instance() {
        return INSTANCE;
    }

    @Override
    public Object get(final Object object) {
        PassengerSelectModel model = (PassengerSelectModel) object;
        return model.getMaxPrice();
    }
}
