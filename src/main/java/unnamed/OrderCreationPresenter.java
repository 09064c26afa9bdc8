/*
 * For each combined estimations and decision input, createSource picks one case from the decision,
 * pendingOrder and cancelling. While an order is pending and the input is not a rejection, it only
 * reports OK or CREATING, so a repeated acceptance never requests a second order. An acceptance
 * with nothing pending asks the subclass's requestOrder. A rejection cancels the pending order
 * once through cancelOrder. Every case first emits an empty placeholder that sets a state, and the
 * order's id follows only when creation succeeds.
 */
package unnamed;

import java.util.List;
import io.reactivex.Observable;

/**
 * Creates an order once the user accepts it and cancels the pending order once the user rejects it.
 */
public abstract class OrderCreationPresenter<TData extends CreateOrderData> extends StreamNode<OptionalValue<EntityId>, TData> {

    /**
     * Non-null from the order request on, until the order is cancelled or its creation fails.
     * Only one order is requested for it.
     */
    Maybe<EntityId> pendingOrder;
    /**
     * Set while a cancel request runs and cleared by doFinally, so a rejection during that time
     * only reports CANCELLING.
     */
    boolean cancelling;

    public OrderCreationPresenter(
            DataSource<OptionalValue<List<Estimation>>> driverEstimationsSource,
            DataSource<OptionalValue<Boolean>> userDecisionSource
    ) {
    }

    @Override
    protected Observable<OptionalValue<EntityId>> createSource(TData data) {
        // Covers accepted, incomplete and undecided inputs while an order exists. Whether it
        // reports OK or CREATING is decided when the placeholder completes.
        if (!data.isRejected() && pendingOrder != null)  return emptyResult().doOnComplete(() -> emitState(pendingOrder.isSuccess() ? "STATE_CREATE_ORDER_OK" : "STATE_CREATE_ORDER_CREATING"));
        if (data.isAccepted()) {
            // Stored before subscription, so inputs that arrive while the request is running take
            // the branch above.
            pendingOrder = requestOrder(data);
            return Observable.concat(
                    emptyResult().doOnComplete(() -> emitState("STATE_CREATE_ORDER_CREATING")),
                    SingleBridges.toSingle(pendingOrder)
                            .map(OptionalValue::of)
                            .doAfterSuccess((OptionalValue<EntityId> order) -> emitState("STATE_CREATE_ORDER_OK"))
                            .toObservable()
                            .onErrorResumeNext((Throwable thr) -> {
                                pendingOrder = null;
                                // A WrappedException reports CANCELED, the state
                                // DriversOrderPresenter answers with a new driver search; any
                                // other error reports FAILURE, and pendingOrder is cleared in both
                                // cases.
                                String state = thr instanceof WrappedException ? "STATE_CREATE_ORDER_CANCELED" : "STATE_CREATE_ORDER_FAILURE";
                                return emptyResult().doOnComplete(() -> emitState(state));
                            })
            );
        }
        // A rejection with nothing pending has nothing to cancel.
        if (data.isRejected() && pendingOrder == null)  return emptyResult().doOnComplete(() -> emitState(null));
        // Cancelling waits for the order, and a null id counts as cancelled without calling
        // cancelOrder. A cancelled order lets the next acceptance request a new one.
        if (data.isRejected()) {
            Observable<OptionalValue<EntityId>> source = emptyResult().doOnComplete(() -> emitState("STATE_CREATE_ORDER_CANCELLING"));
            // A second rejection while a cancel is running gets only the CANCELLING placeholder,
            // without another cancelOrder call.
            if (!cancelling) {
                cancelling = true;
                source = Observable.concat(
                        source,
                        SingleBridges.toSingle(pendingOrder.chain(order -> {
                            EntityId orderId = order.getResult();
                            return orderId != null ? cancelOrder(orderId) : new PresentMaybe<>(new BooleanResult(true));
                        }))
                                .doAfterSuccess((BooleanResult result) -> { pendingOrder = result.value ? null : pendingOrder; emitState(result.value ? "STATE_CREATE_ORDER_CANCELED" : "STATE_CREATE_ORDER_NOT_CANCELED"); })
                                .map((BooleanResult result) -> OptionalValue.<EntityId>empty())
                                .toObservable()
                                .onErrorResumeNext((Throwable thr) -> {
                                    // On an error pendingOrder is kept and NOT_CANCELED is
                                    // reported; the connection reset is not logged.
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
        // Incomplete or undecided input with no pending order clears the state.
        return emptyResult().doOnComplete(() -> emitState(null));
    }

    protected abstract Maybe<EntityId> requestOrder(TData input);

    /**
     * Called in case if user cancelled order creation
     */
    protected abstract Maybe<BooleanResult> cancelOrder(EntityId orderId);

    //--

    protected Observable<CreateOrderData> combineData(
            Observable<OptionalValue<List<Estimation>>> estimationsSource,
            Observable<OptionalValue<Boolean>> decisionSource
    ) {
        // Emits once both streams have emitted, then again on each new value from either.
        return Observable.combineLatest(estimationsSource, decisionSource, CreateOrderData::new);
    }

    // --

    private Observable<OptionalValue<EntityId>> emptyResult() {
        return Observable.just(OptionalValue.empty());
    }
}
