package unnamed;

/**
 * A data source that several producers can also push values into directly.
 */
public interface ValueSink<T> extends DataSource<T> {

    /**
     * Management method. It allows several sources to submit their values directly.
     *
     * @param t new data object
     */
    void accept(T t);
}
