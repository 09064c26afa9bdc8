/*
 * Single-method contract that turns a count of seconds into display text; units and rounding are
 * left to each implementation.
 */
package unnamed;

/**
 * Writes a duration, given in seconds, as text.
 */
public interface DurationFormatter {

    String format(long seconds);
}
