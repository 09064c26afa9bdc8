/*
 * Shared stateless getter behind the priceLabel string property: it casts its argument to
 * PassengerSelectModel and returns getPriceLabel(), so other types throw ClassCastException.
 */
package unnamed;

final class PriceLabelPropertyGetter implements PropertyGetter {
    private static final PriceLabelPropertyGetter INSTANCE = new PriceLabelPropertyGetter();

    private PriceLabelPropertyGetter() {
    }

    public static PropertyGetter instance() {
        return INSTANCE;
    }

    @Override
    public Object get(final Object object) {
        PassengerSelectModel model = (PassengerSelectModel) object;
        return model.getPriceLabel();
    }
}
