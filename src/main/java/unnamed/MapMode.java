/*
 * Camera framing modes for an order's map.
 */
package unnamed;

/**
 * How an order's map frames what it shows: the driver alone (ORDINARY), the driver with the
 * pickup or the destination (MULTI), or not at all (DISABLED).
 */
public enum MapMode {
    DISABLED,
    ORDINARY,
    MULTI
}
