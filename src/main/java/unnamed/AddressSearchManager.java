/*
 * Searches for addresses around a map point and keeps the results as rows sorted by distance.
 * search starts a query on the primary source and chains it through FallbackSearchMapper, so a
 * failed or empty primary answer is retried on the fallback source. When the query finishes,
 * SortedResultsCallback clears pendingSearch, rebuilds results and notifies loadingListener.
 * activeSource records which source produced the current rows, and getAddressAt asks that same
 * source for details. lastLocation is shared with the comparator and the mapper, so search sets it
 * before the query starts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AddressSearchManager {
    final AddressSearchSource primarySource;
    final AddressSearchSource fallbackSource;
    final FormatterProvider formatterProvider;
    List<SearchResultItem> results = new ArrayList<SearchResultItem>();
    MapPoint lastLocation;
    /**
     * Starts as the primary source. search changes it when only the fallback exists, and
     * FallbackSearchMapper changes it once the primary answer is known.
     */
    AddressSearchSource activeSource;
    SearchStateListener loadingListener;
    /**
     * Non-null while a search runs, which is what isSearching reports; SortedResultsCallback sets
     * it back to null.
     */
    Maybe<List<SearchResult>> pendingSearch;
    private MaybeConsumer<List<SearchResult>> searchCallback = new SortedResultsCallback(this);

    AddressSearchManager(AddressSearchSource searchSource, AddressSearchSource fallbackSearchSource, FormatterProvider formatterProvider, SearchStateListener loadingListener) {
        this.primarySource = searchSource;
        this.activeSource = this.primarySource;
        this.fallbackSource = fallbackSearchSource;
        this.formatterProvider = formatterProvider;
        this.loadingListener = loadingListener;
    }

    boolean hasPrimarySource() {
        return primarySource != null;
    }

    int getCount() {
        return results.size();
    }

    AddressItem getItem(int position) {
        return results.get(position);
    }

    String getTitleAt(int position) {
        // A position past the end gives null instead of throwing; a negative position still throws
        // from the list.
        return position >= results.size() ? null : results.get(position).result.getAddress().name;
    }

    Maybe<AddressInfo> getAddressAt(int position) {
        return position >= results.size() ? null : activeSource.getAddress(results.get(position).result);
    }

    Integer getDistanceAt(int position) {
        SearchResultItem s = results.get(position);
        // The distance is truncated to an int, so 49.9 becomes 49; without a known location there
        // is no distance.
        return lastLocation == null ? null : (int) GeoUtils.distance(lastLocation, s.getLocation());
    }

    boolean isSearching() {
        return pendingSearch != null;
    }

    boolean isReadyToSearch() {
        return lastLocation != null && !isSearching();
    }

    void search(MapPoint location, Float clusterRadius) {
        // With neither source, every call does nothing.
        if (primarySource != null || fallbackSource != null) {
            if (location == null) {
                cancelSearch();
                lastLocation = null;
                loadingListener.onResultsReady();
            } else if (lastLocation == null || GeoUtils.distance(lastLocation, location) >= 50) {
                results.clear();
                // Cancelling first means the replaced query's callback sees a cancelled result and
                // leaves the new rows alone.
                cancelSearch();
                lastLocation = location;
                if (primarySource != null) {
                    pendingSearch =
                            primarySource.searchAll(lastLocation, clusterRadius)
                                    .chain(FallbackSearchMapper.create(this, clusterRadius));
                } else {
                    activeSource = fallbackSource;
                    pendingSearch = fallbackSource.searchAll(lastLocation, clusterRadius);
                }
                loadingListener.onLoadingChanged(true);
                pendingSearch.addListener(searchCallback);
            }
        }
    }

    private void cancelSearch() {
        if (pendingSearch != null) pendingSearch.cancel();
    }

    SourceType getCurrentSource() {
        return activeSource.getSource();
    }

}
