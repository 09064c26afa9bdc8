package unnamed;

import java.util.List;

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
    protected glp<OptionalValue<CardId>> createSource(TData data) {
        // While an order is pending, any input other than a rejection only repeats CREATING, so a
        // second order is never requested.
        if (!data.isRejected() && pendingOrder != null)  return emptyResult().b(() -> emitState("STATE_CREATE_ORDER_CREATING"));
        if (data.isAccepted()) {
            pendingOrder = requestOrder(data);
            pendingOrder.addListener(order -> pendingOrder = null);
            return glp.a(
                    emptyResult().b(() -> emitState("STATE_CREATE_ORDER_CREATING")),
                    SingleBridges.toSingle(pendingOrder)
                            .b(OptionalValue::of)
                            .a((OptionalValue<CardId> order) -> emitState("STATE_CREATE_ORDER_OK"))
                            .b()
                            .e((Throwable thr) -> {
                                // A WrappedException is reported as a cancellation and any other
                                // error as a failure.
                                String st = thr instanceof WrappedException ? "STATE_CREATE_ORDER_CANCELED" : "STATE_CREATE_ORDER_FAILURE";
                                return emptyResult().b(() -> emitState(st));
                            })
            );
        }
        // A rejection with nothing pending just clears the state.
        if (data.isRejected() && pendingOrder == null)  return emptyResult().b(() -> emitState(null));
        // A rejection after the pending order is done falls through to the null state at the end.
        // Before that, cancelling waits for the order, and a null id counts as cancelled without
        // calling cancelOrder.
        if (data.isRejected() && !pendingOrder.isDone()) {
            glp<OptionalValue<CardId>> source = emptyResult().b(() -> emitState("STATE_CREATE_ORDER_CANCELLING"));
            if (!cancelling) {
                cancelling = true;
                source = glp.a(
                        source,
                        SingleBridges.toSingle(pendingOrder.chain(order -> {
                            CardId orderId = order.getResult();
                            return orderId != null ? cancelOrder(orderId) : new PresentMaybe<>(new BooleanResult(true));
                        }))
                                .a((BooleanResult data2) -> emitState(data2.value ? "STATE_CREATE_ORDER_CANCELED" : "STATE_CREATE_ORDER_NOT_CANCELED"))
                                .b((BooleanResult order) -> OptionalValue.<CardId>empty())
                                .b()
                                .e((Throwable thr) -> {
                                    // Connection resets are expected here and are not logged.
                                    // Every error still reports NOT_CANCELED.
                                    if (thr != ConnectionWrapper.commResetException) {
                                        log.error("Error on cancelling order", thr);
                                    }
                                    return emptyResult().b(() -> emitState("STATE_CREATE_ORDER_NOT_CANCELED"));
                                })
                                .a(() -> cancelling = false)
                );
            }
            return source;
        }
        return emptyResult().b(() -> emitState(null));
    }

    protected abstract Maybe<CardId> requestOrder(TData input);

    /**
     * Called in case if user cancelled order creation
     */
    protected abstract Maybe<BooleanResult> cancelOrder(CardId orderId);

    //--

    protected glp<CreateOrderData> combineData(
            glp<OptionalValue<List<Estimation>>> estimationsSource,
            glp<OptionalValue<Boolean>> decisionSource
    ) {
        // Combines estimations and the decision into one CreateOrderData per emitted pair.
        return glp.a(estimationsSource, decisionSource, CreateOrderData::new);
    }

    // --

    private glp<OptionalValue<CardId>> emptyResult() {
        return glp.b(OptionalValue.empty());
    }
}
