/*
 * Row view; bindItem sets its title and subtitle.
 */
package unnamed;

public interface OrderItemView {
    void setTitle(String title);
    void setSubtitle(String subtitle);
}
