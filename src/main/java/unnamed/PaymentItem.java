/*
 * Lets the lists tell their rows apart by kind alone, through getType.
 */
package unnamed;

/**
 * A row of the payment and promotion lists.
 */
public interface PaymentItem {

    PaymentItemType getType();
}
