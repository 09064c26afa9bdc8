/*
 * Holds, for each booking field, how it is asked for. Only the dropoff is held, and it starts as
 * optional.
 */
package unnamed;

/**
 * How orders are taken where the passenger books: whether the dropoff is asked for.
 */
public class OrderSettings {

    public FieldSettings dropoffLocation = new FieldSettings();

    /**
     * How one field of a booking is asked for.
     */
    public static class FieldSettings {

        public DropoffMode requirement = DropoffMode.OPTIONAL;
    }
}
