/*
 * Shared stateless getter behind the optionCount long property: it casts its argument to
 * PassengerSelectModel and returns getOptionCount(), so other types throw ClassCastException.
 */
package unnamed;

final class OptionCountPropertyGetter implements PropertyGetter {
    private static final OptionCountPropertyGetter INSTANCE = new OptionCountPropertyGetter();

    private OptionCountPropertyGetter() {
    }

    public static PropertyGetter instance() {
        return INSTANCE;
    }

    @Override
    public Object get(final Object object) {
        PassengerSelectModel model = (PassengerSelectModel) object;
        return model.getOptionCount();
    }
}
