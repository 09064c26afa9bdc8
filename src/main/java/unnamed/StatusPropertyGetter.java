/*
 * Shared stateless getter behind the status object property: it casts its argument to
 * PassengerSelectModel and returns getStatus(), so other types throw ClassCastException.
 */
package unnamed;

final class StatusPropertyGetter implements PropertyGetter {
    private static final StatusPropertyGetter INSTANCE = new StatusPropertyGetter();

    private StatusPropertyGetter() {
    }

    public static PropertyGetter instance() {
        return INSTANCE;
    }

    @Override
    public Object get(final Object object) {
        PassengerSelectModel model = (PassengerSelectModel) object;
        return model.getStatus();
    }
}
