/*
 * Completes an AddressSearchManager search by clearing pendingSearch, so isSearching turns false.
 * Unless the search was cancelled, it sorts the answer by distance from lastLocation, rebuilds the
 * manager's rows and notifies loadingListener.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

class SortedResultsCallback implements MaybeConsumer<List<SearchResult>> {
    final AddressSearchManager owner;

    SortedResultsCallback(AddressSearchManager owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Maybe<List<SearchResult>> maybeValue) {
        owner.pendingSearch = null;
        if (!maybeValue.isCancelled()) {
            List<SearchResult> orgResults = maybeValue.getResult();
            // A null answer becomes an empty list, leaving zero rows.
            if (orgResults == null) orgResults = Collections.emptyList();
            // Sorts the answer list in place, nearest first, before the rows are built from it.
            Collections.sort(orgResults, DistanceComparator.create(this));
            owner.results.clear();
            for (SearchResult result : orgResults) owner.results.add(new SearchResultItem(owner, result, owner.formatterProvider));
            owner.loadingListener.onLoadingChanged(false);
            owner.loadingListener.onResultsReady();
        }
    }
}
