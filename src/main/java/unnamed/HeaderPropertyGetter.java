/*
 * Shared stateless getter behind the header range property: it casts its argument to
 * PassengerSelectModel and returns getHeader(), so other types throw ClassCastException.
 */
package unnamed;

final class HeaderPropertyGetter implements PropertyGetter {
    private static final HeaderPropertyGetter INSTANCE = new HeaderPropertyGetter();

    private HeaderPropertyGetter() {
    }

    public static PropertyGetter instance() {
        return INSTANCE;
    }

    @Override
    public Object get(final Object object) {
        PassengerSelectModel model = (PassengerSelectModel) object;
        return model.getHeader();
    }
}
