package unnamed;

/**
 * The passenger app's own choices for its processors; it sets none beyond the defaults yet.
 */
public class PassengerConfig {
}
