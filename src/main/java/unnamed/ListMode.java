/*
 * Tells row binders whether a tap picks the row or only shows it.
 */
package unnamed;

/**
 * What a tap on a row of a payment list does: pick it (SELECT), or only show it (EDIT).
 */
public enum ListMode {
    SELECT,
    EDIT
}
