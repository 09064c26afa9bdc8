/*
 * Single-method formatter that turns a time in milliseconds into display text.
 */
package unnamed;

/**
 * Writes a time of day, given in milliseconds, as text.
 */
public interface TimeFormatter {

    String format(long time);
}
