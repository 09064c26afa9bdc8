/*
 * The payment kinds; PaymentStatusHelper singles out CASH and TERMINAL and treats every other type
 * as a card.
 */
package unnamed;

/**
 * How a ride is paid: cash or a terminal in the car, both to the driver, or a stored card
 * charged by the server.
 */
public enum PaymentType {
    CASH,
    TERMINAL,
    CREDIT_CARD
}
