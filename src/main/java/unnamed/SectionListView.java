package unnamed;

/**
 * A list of sections, each of rows of one kind.
 *
 * @param <I> the view of a text row
 * @param <V> the view of any other row
 * @param <T> the kinds of rows
 */
public interface SectionListView<I, V, T> {
}
