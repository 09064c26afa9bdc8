/*
 * Handles the answer to DelayedPlaceSearch.run. It first resets the owner's query and pending
 * call, then, unless the call was cancelled, wraps each suggestion as an AddressSuggestionItem. It
 * stores the list and tells the listener that loading stopped and results are ready.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class SearchResultsCallback implements MaybeConsumer<List<PlaceSuggestion>> {
    final DelayedPlaceSearch owner;

    SearchResultsCallback(DelayedPlaceSearch owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Maybe<List<PlaceSuggestion>> maybeValue) {
        owner.reset();
        if (!maybeValue.isCancelled()) {
            List<PlaceSuggestion> addresses = maybeValue.getResult();
            // A null result becomes an empty list, so hasResults reports true with zero rows.
            if (addresses == null) addresses = Collections.emptyList();

            List<AddressSuggestionItem> suggestions = new ArrayList<>(addresses.size());

            for (PlaceSuggestion address : addresses) suggestions.add(new AddressSuggestionItem(owner, address));

            owner.suggestions = suggestions;
            owner.listener.onLoadingChanged(false);
            owner.listener.onResultsReady();
        }
    }
}
