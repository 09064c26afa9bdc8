/*
 * Item view for an empty list, showing an EmptyReason and explanatory text.
 */
package unnamed;

public interface EmptyStateView extends ItemView {
    void setEmptyReason(EmptyReason reason);

    void setEmptyText(String emptyText);
}
