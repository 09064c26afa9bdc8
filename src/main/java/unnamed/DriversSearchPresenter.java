/*
 * Runs a driver search for each search request taken from the candidates source. The input is the
 * combined latest value of the candidates stream and a refresh subject, so a new candidates item
 * or a refresh call re-emits the current request. Each search first emits a placeholder with a
 * searching state, then the request paired with the found drivers (OK) or another placeholder
 * (FAILED). runBatch holds back inputs while its runnable runs and then issues a single refresh if
 * any arrived.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class DriversSearchPresenter extends StreamNode<Pair<SearchRequest, List<Driver>>, OptionalValue<SearchRequest>> {

    private final ApiClient<?, ?>  driversApi;
    private final BehaviorSubject<DefaultInstance> refreshSubject;
    private boolean batchMode;
    private boolean refreshPending;

    protected DriversSearchPresenter(
        DataSource<Pair<SearchRequest, List<DriverCandidate>>> candidatesSynchronizer,
        ApiClient<?, ?>  driversApi,
        SinkSwitcher stateListener
    ) {
        this.driversApi = driversApi;
        this.refreshSubject = BehaviorSubject.create();
        // Seeding the subject lets combineLatest emit as soon as the first candidates arrive;
        // otherwise nothing would emit until refresh() is called.
        this.refreshSubject.onNext(DefaultInstance.INSTANCE);
        super.setup(
            Observable.combineLatest(
                    candidatesSynchronizer.getDataStream(),
                    this.refreshSubject,
                    (input, event) -> OptionalValue.ofNullable(input.getKey())
            ),
            candidatesSynchronizer.getStateStream(),
            stateListener
        );
    }

    public void refresh() {
        this.refreshSubject.onNext(DefaultInstance.INSTANCE);
    }

    public void runBatch(Runnable r) {
        batchMode = true;
        // Cleared so that only inputs arriving during this run count.
        refreshPending = false;
        r.run();
        batchMode = false;
        // For example, two inputs during r are both refused by acceptInput and set refreshPending,
        // so one refresh afterwards re-emits the latest request once.
        if (refreshPending) refresh();
    }

    @Override
    protected boolean acceptInput(OptionalValue<SearchRequest> request) {
        // Every input sets the flag, even outside a batch; runBatch clears it before it is used.
        refreshPending = true;
        return !batchMode;
    }
    @Override
    protected boolean isChanged(Pair<SearchRequest, List<Driver>> resultA, Pair<SearchRequest, List<Driver>> resultB) {
        // Always true, so every result is passed on even when it equals the previous one.
        return true;
    }

    @Override
    protected Observable<Pair<SearchRequest, List<Driver>>> createSource(OptionalValue<SearchRequest> request) {
        // An empty request emits a placeholder and clears the state.
        if (request.isEmpty()) return emptyResult().doOnComplete(() -> emitState(null));
        SearchRequest searchRequest = request.get(); // to use in lambda
        io.reactivex.Maybe<List<Driver>> source =
            SingleBridges.toMaybe(driversApi.search(searchRequest));
        return Observable.concat(
                emptyResult().doOnComplete(() -> emitState("STATE_SEARCH_DRIVERS_SEARCHING")),
                source
                    .defaultIfEmpty(Collections.<Driver>emptyList())
                    .map((List<Driver> drivers) -> Pair.of(searchRequest, drivers))
                    .doAfterSuccess((Pair<SearchRequest, List<Driver>> entries) -> emitState("STATE_SEARCH_DRIVERS_OK"))
                    .toObservable()
                    .onErrorResumeNext((Throwable thr) -> {
                        // WrappedException and the connection reset are not logged, but they still
                        // end in the FAILED state.
                        if (!(thr instanceof WrappedException) && thr != ConnectionWrapper.commResetException) log.error("Search drivers has failed", thr);
                        return emptyResult().doOnComplete(() -> emitState("STATE_SEARCH_DRIVERS_FAILED"));
                    })
        );
    }

    // --- helpers

    final Observable<Pair<SearchRequest, List<Driver>>> emptyResult() {
        // The null key and null list mark "no result", as opposed to an empty driver list.
        return Observable.just(Pair.<SearchRequest, List<Driver>>of(null, null));
    }
}
