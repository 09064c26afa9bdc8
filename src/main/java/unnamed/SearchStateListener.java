/*
 * Callbacks from both searches: loading started or stopped, and new results ready to read.
 */
package unnamed;

public interface SearchStateListener {
    void onLoadingChanged(boolean isSearching);

    void onResultsReady();
}
