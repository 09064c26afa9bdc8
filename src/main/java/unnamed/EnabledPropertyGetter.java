/*
 * Shared stateless getter behind the enabled string property: it casts its argument to
 * PassengerSelectModel and returns getEnabled(), so other types throw ClassCastException.
 */
package unnamed;

final class EnabledPropertyGetter implements PropertyGetter {
    private static final EnabledPropertyGetter INSTANCE = new EnabledPropertyGetter();

    private EnabledPropertyGetter() {
    }

    public static PropertyGetter instance() {
        return INSTANCE;
    }

    @Override
    public Object get(final Object object) {
        PassengerSelectModel model = (PassengerSelectModel) object;
        return model.getEnabled();
    }
}
