package unnamed;

/**
 * A place the address service found.
 */
public class Place {
}
