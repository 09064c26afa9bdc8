/*
 * Shared stateless getter behind the label string property: it casts its argument to
 * PassengerSelectModel and returns getLabel(), so other types throw ClassCastException.
 */
package unnamed;

final class LabelPropertyGetter implements PropertyGetter {
    private static final LabelPropertyGetter INSTANCE = new LabelPropertyGetter();

    private LabelPropertyGetter() {
    }

    public static PropertyGetter instance() {
        return INSTANCE;
    }

    @Override
    public Object get(final Object object) {
        PassengerSelectModel model = (PassengerSelectModel) object;
        return model.getLabel();
    }
}
