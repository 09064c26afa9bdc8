package unnamed;

/**
 * The price of a checkout: the sum of its items and the total to pay.
 */
public class Pricing {

    public Money subtotal;
    public Money total;

    public Money getTotal() {
        return total;
    }
}
