/*
 * Lists the extras a taxi can offer alongside the ride, one constant each.
 */
package unnamed;

/**
 * What a taxi offers besides the ride.
 */
public enum TaxiOption {
    BIKE_MOUNT,
    PETS_ALLOWED,
    DISABLED_PEOPLE,
    CHILD_SEAT,
    EXTRA_LUGGAGE_SPACE,
    SMOKING_ALLOWED,
    NON_SMOKING,
    AIR_CONDITION,
    ACCEPT_CREDIT_CARDS
}
