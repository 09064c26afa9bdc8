package unnamed;

/**
 * Called with the finished loader and the data it produced.
 */
public interface LoadListener<D> {
  void onLoadComplete(final Loader<D> loader, final D data);
}
