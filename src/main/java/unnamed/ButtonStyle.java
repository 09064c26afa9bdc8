/*
 * Has two constants, with PRIMARY at ordinal 0 and SECONDARY at ordinal 1.
 */
package unnamed;

/**
 * How a dialog button looks: the main action or a secondary one.
 */
public enum ButtonStyle {
    PRIMARY,
    SECONDARY
}
