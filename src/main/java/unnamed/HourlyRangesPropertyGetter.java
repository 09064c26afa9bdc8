/*
 * Shared stateless getter behind the hourlyRanges float property: it casts its argument to
 * PassengerSelectModel and returns getHourlyRanges(), so other types throw ClassCastException.
 */
package unnamed;

final class HourlyRangesPropertyGetter implements PropertyGetter {
    private static final HourlyRangesPropertyGetter INSTANCE = new HourlyRangesPropertyGetter();

    private HourlyRangesPropertyGetter() {
    }

    public static PropertyGetter instance() {
        return INSTANCE;
    }

    @Override
    public Object get(final Object object) {
        PassengerSelectModel model = (PassengerSelectModel) object;
        return model.getHourlyRanges();
    }
}
