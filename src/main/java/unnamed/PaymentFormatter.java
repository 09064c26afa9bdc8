/*
 * Turns one PaymentMethod into the text a screen shows for it.
 */
package unnamed;

/**
 * Writes a payment method as text, such as "Cash".
 */
public interface PaymentFormatter {

    String format(PaymentMethod method);
}
