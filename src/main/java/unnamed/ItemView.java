package unnamed;

/**
 * The view of a row of a list.
 */
public interface ItemView {
}
