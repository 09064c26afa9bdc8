/*
 * Supplies one regex as a string, leaving compiling to the caller.
 */
package unnamed;

/**
 * Holds a regular expression to match against.
 */
public interface PatternSource {

    String getRegex();
}
