/*
 * Mutable holder of an order's cancellation fee and tips flag, filled field by field.
 */
package unnamed;

/**
 * The terms an order was booked on: the fee for cancelling once the driver has arrived, in the
 * order currency's minor unit, and whether the driver may be tipped.
 */
public class Tariff {

    public long cancellationFee;
    public boolean tipsAllowed;
}
