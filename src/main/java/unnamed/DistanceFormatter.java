package unnamed;

/**
 * Writes distances for the passenger, such as "12.5 km".
 */
public interface DistanceFormatter {

    String format(double km);
}
