/*
 * Row kinds in the hint section: header, hint, or a no-hints row.
 */
package unnamed;

public enum HintType {
    HEADER,
    HINT,
    NO_HINTS
}
