package unnamed;

import java.util.List;
import io.reactivex.Observable;

/**
 * Creates an order once the user accepts it and cancels the pending order once the user rejects it.
 */
public abstract class OrderCreationPresenter<TData extends CreateOrderData> extends StreamNode<OptionalValue<CardId>, TData> {

    /**
     * Non-null while an order request is outstanding. The subscription set up below resets it to
     * null when the order arrives.
     */
    Maybe<CardId> pendingOrder;
    /**
     * Set while a cancellation runs, so repeated rejections do not start a second cancel call.
     */
    boolean cancelling;

    public OrderCreationPresenter(
            DataSource<OptionalValue<List<Estimation>>> driverEstimationsSource,
            DataSource<OptionalValue<Boolean>> userDecisionSource
    ) {
    }

    @Override
    protected Observable<OptionalValue<CardId>> createSource(TData data) {
        // While an order is pending, any input other than a rejection only repeats CREATING, so a
        // second order is never requested.
        if (!data.isRejected() && pendingOrder != null)  return emptyResult().doOnComplete(() -> emitState("STATE_CREATE_ORDER_CREATING"));
        if (data.isAccepted()) {
            pendingOrder = requestOrder(data);
            pendingOrder.addListener(order -> pendingOrder = null);
            return Observable.concat(
                    emptyResult().doOnComplete(() -> emitState("STATE_CREATE_ORDER_CREATING")),
                    SingleBridges.toSingle(pendingOrder)
                            .map(OptionalValue::of)
                            .doAfterSuccess((OptionalValue<CardId> order) -> emitState("STATE_CREATE_ORDER_OK"))
                            .toObservable()
                            .onErrorResumeNext((Throwable thr) -> {
                                // A WrappedException is reported as a cancellation and any other
                                // error as a failure.
                                String st = thr instanceof WrappedException ? "STATE_CREATE_ORDER_CANCELED" : "STATE_CREATE_ORDER_FAILURE";
                                return emptyResult().doOnComplete(() -> emitState(st));
                            })
            );
        }
        // A rejection with nothing pending just clears the state.
        if (data.isRejected() && pendingOrder == null)  return emptyResult().doOnComplete(() -> emitState(null));
        // A rejection after the pending order is done falls through to the null state at the end.
        // Before that, cancelling waits for the order, and a null id counts as cancelled without
        // calling cancelOrder.
        if (data.isRejected() && !pendingOrder.isDone()) {
            Observable<OptionalValue<CardId>> source = emptyResult().doOnComplete(() -> emitState("STATE_CREATE_ORDER_CANCELLING"));
            if (!cancelling) {
                cancelling = true;
                source = Observable.concat(
                        source,
                        SingleBridges.toSingle(pendingOrder.chain(order -> {
                            CardId orderId = order.getResult();
                            return orderId != null ? cancelOrder(orderId) : new PresentMaybe<>(new BooleanResult(true));
                        }))
                                .doAfterSuccess((BooleanResult data2) -> emitState(data2.value ? "STATE_CREATE_ORDER_CANCELED" : "STATE_CREATE_ORDER_NOT_CANCELED"))
                                .map((BooleanResult order) -> OptionalValue.<CardId>empty())
                                .toObservable()
                                .onErrorResumeNext((Throwable thr) -> {
                                    // Connection resets are expected here and are not logged.
                                    // Every error still reports NOT_CANCELED.
                                    if (thr != ConnectionWrapper.commResetException) {
                                        log.error("Error on cancelling order", thr);
                                    }
                                    return emptyResult().doOnComplete(() -> emitState("STATE_CREATE_ORDER_NOT_CANCELED"));
                                })
                                .doFinally(() -> cancelling = false)
                );
            }
            return source;
        }
        return emptyResult().doOnComplete(() -> emitState(null));
    }

    protected abstract Maybe<CardId> requestOrder(TData input);

    /**
     * Called in case if user cancelled order creation
     */
    protected abstract Maybe<BooleanResult> cancelOrder(CardId orderId);

    //--

    protected Observable<CreateOrderData> combineData(
            Observable<OptionalValue<List<Estimation>>> estimationsSource,
            Observable<OptionalValue<Boolean>> decisionSource
    ) {
        // Combines estimations and the decision into one CreateOrderData per emitted pair.
        return Observable.combineLatest(estimationsSource, decisionSource, CreateOrderData::new);
    }

    // --

    private Observable<OptionalValue<CardId>> emptyResult() {
        return Observable.just(OptionalValue.empty());
    }
}
