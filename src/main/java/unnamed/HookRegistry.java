/*
 * Installs tracing hooks into RxJavaPlugins for the five reactive types and the two connectable
 * types, and builds the operators those hooks attach to each assembled stream. Each factory
 * captures a new AsyncTrace when called, and since the hooks call them during assembly, the trace
 * shows the stack where the reactive chain was built rather than where it is later subscribed.
 */
package unnamed;

import io.reactivex.CompletableOperator;
import io.reactivex.FlowableOperator;
import io.reactivex.MaybeOperator;
import io.reactivex.ObservableOperator;
import io.reactivex.SingleOperator;
import io.reactivex.plugins.RxJavaPlugins;

final class HookRegistry {

    /**
     * Each wrapper keeps the hook already set in RxJavaPlugins and runs it first. Calling this twice wraps
     * the hooks twice.
     */
    static void installHooks() {
        RxJavaPlugins.setOnCompletableAssembly(CompletableAssemblyHook.wrap(RxJavaPlugins.getOnCompletableAssembly()));
        RxJavaPlugins.setOnSingleAssembly(SingleAssemblyHook.wrap(RxJavaPlugins.getOnSingleAssembly()));
        RxJavaPlugins.setOnMaybeAssembly(MaybeAssemblyHook.wrap(RxJavaPlugins.getOnMaybeAssembly()));
        RxJavaPlugins.setOnObservableAssembly(ObservableAssemblyHook.wrap(RxJavaPlugins.getOnObservableAssembly()));
        RxJavaPlugins.setOnFlowableAssembly(FlowableAssemblyHook.wrap(RxJavaPlugins.getOnFlowableAssembly()));

        // Connectable types get their own hooks that wrap them in the local lift classes, so the
        // results stay connectable.
        RxJavaPlugins.setOnConnectableObservableAssembly(ObservableSourceHook.wrap(RxJavaPlugins.getOnConnectableObservableAssembly()));
        RxJavaPlugins.setOnConnectableFlowableAssembly(FlowableSourceHook.wrap(RxJavaPlugins.getOnConnectableFlowableAssembly()));
    }

    static CompletableOperator createCompletableObserverHook() {
        // The trace is captured at this call.
        return CompletableObserverHook.create(AsyncTrace.capture(4));
    }

    static <U> SingleOperator<U, U> createSingleObserverHook() {
        return SingleObserverHook.create(AsyncTrace.capture(4));
    }

    static <U> MaybeOperator<U, U> createMaybeObserverHook() {
        return MaybeObserverHook.create(AsyncTrace.capture(4));
    }

    /**
     * Shared by the Observable and connectable Observable hooks.
     */
    static <U> ObservableOperator<U, U> createObserverHook() {
        return ObserverHook.create(AsyncTrace.capture(4));
    }

    /**
     * Shared by the Flowable and connectable Flowable hooks.
     */
    static <U> FlowableOperator<U, U> createSubscriberFlowHook() {
        return SubscriberFlowHook.create(AsyncTrace.capture(4));
    }
}
