/*
 * Supplies the order a new order is built from, through a single getter.
 */
package unnamed;

/**
 * Gives the order that a new order is made from.
 */
public interface OrderSource {

    Order getOrder();
}
