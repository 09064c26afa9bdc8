/*
 * Debounces typed place searches: search schedules this runnable on the handler, and run sends the
 * query to searchService 300 ms later. The search is narrowed to the area of the last selected
 * place. SearchResultsCallback receives the answer, calls reset and stores suggestions, which the
 * getters read. selectedPlace is filled from the selectedPlaceSource subscription through
 * DelayedSearchListener and DetailsCallback. clear cancels the request, disposes that subscription
 * and drops all state.
 */
package unnamed;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

class DelayedPlaceSearch implements Runnable {
    private final PlaceSearch searchService;
    private final MessageScheduler handler;
    private final Disposable subscription;

    List<AddressSuggestionItem> suggestions;
    SearchStateListener listener;
    AddressInfo selectedPlace;

    private String query;
    private SearchFilter filter;
    private Maybe<List<PlaceSuggestion>> pendingCall;
    private MaybeConsumer<List<PlaceSuggestion>> searchCallback = new SearchResultsCallback(this);

    DelayedPlaceSearch(PlaceSearch searchService, MessageScheduler handler, Observable<OptionalValue<AddressInfo>> selectedPlaceSource, SearchStateListener listener) {
        this.subscription = selectedPlaceSource.subscribe(DelayedSearchListener.create(this));

        this.searchService = searchService;
        this.handler = handler;
        this.listener = listener;
    }

    void search(String query, SearchFilter filter) {
        // Cancelling the request in flight and the scheduled run means only the latest query ever
        // reaches the service.
        if (pendingCall != null) pendingCall.cancel();
        handler.removeCallbacks(this);
        this.query = query;
        this.filter = filter;
        if (query != null) {
            // the request starts only after the query has stayed unchanged for 300 ms
            handler.postDelayed(this, 300);
            listener.onLoadingChanged(true);
        } else {
            // A null query ends the search at once: the list is emptied and the listener hears
            // that loading stopped and results are ready.
            suggestions = null;
            listener.onLoadingChanged(false);
            listener.onResultsReady();
        }
    }

    Maybe<AddressInfo> getAddressAt(int index) {
        // This needs a finished search: with suggestions null it throws.
        PlaceSuggestion place = suggestions.get(index).place;
        return searchService.getAddress(place);
    }

    @Override
    public void run() {
        // Reading selectedPlace once makes the null check and the areaId read use the same place,
        // even if the subscription replaces it meanwhile.
        AddressInfo selected = selectedPlace;
        pendingCall = searchService.searchPlaces(query, filter, selected != null ? selected.areaId : null);
        pendingCall.addListener(searchCallback);
    }

    /**
     * Keeps suggestions, so completed results stay readable, while hasQuery turns false and no run
     * stays scheduled.
     */
    final void reset() {
        handler.removeCallbacks(this);
        query = null;
        filter = null;
        pendingCall = null;
    }

    int getCount() {
        return suggestions != null ? suggestions.size() : 0;
    }

    AddressItem getItemAt(int position) {
        return suggestions != null ? suggestions.get(position) : null;
    }

    String getTitleAt(int position) {
        String name = null;
        if (suggestions != null) {
            AddressSuggestionItem s = suggestions.get(position);
            // A suggestion that is not complete gives a null title.
            name = s.place.isComplete() ? s.place.getTitle() : null;
        }
        return name;
    }

    boolean hasQuery() {
        return query != null;
    }

    boolean hasResults() {
        return suggestions != null;
    }

    void clear() {
        if (pendingCall != null) pendingCall.cancel();
        if (!subscription.isDisposed()) subscription.dispose();
        suggestions = null;
        reset();
    }
}
