/*
 * Section header; bindHeader sets its title and its OrderSection kind.
 */
package unnamed;

public interface OrderSectionHeaderView {
    void setSection(OrderSection section);

    void setTitle(String title);
}
