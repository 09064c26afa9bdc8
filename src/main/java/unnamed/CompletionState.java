/*
 * A plain two-value marker for address rows, with no behaviour of its own.
 */
package unnamed;

/**
 * Whether an address row is a whole address, or still lacks a part such as the house number.
 */
public enum CompletionState {
    Complete, Incomplete
}
