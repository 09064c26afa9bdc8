package unnamed;

/**
 * The view of a row of a list that a presenter fills.
 */
public interface RowView extends ItemView {
}
