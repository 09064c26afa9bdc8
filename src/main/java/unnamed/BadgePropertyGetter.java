/*
 * Shared stateless getter behind the badge string property: it casts its argument to
 * PassengerSelectModel and returns getBadge(), so any other type throws ClassCastException.
 */
package unnamed;

final class BadgePropertyGetter implements PropertyGetter {
    private static final BadgePropertyGetter INSTANCE = new BadgePropertyGetter();

    private BadgePropertyGetter() {
    }

    public static PropertyGetter instance() {
        return INSTANCE;
    }

    @Override
    public Object get(final Object object) {
        PassengerSelectModel model = (PassengerSelectModel) object;
        return model.getBadge();
    }
}
