package unnamed;

final class HookRegistry {

    /**
     * Each wrapper keeps the hook already set in gwo and runs it first. Calling this twice wraps
     * the hooks twice.
     */
    static void installHooks() {
        gwo.a(CompletableAssemblyHook.wrap(gwo.a()));
        gwo.g(SingleAssemblyHook.wrap(gwo.e()));
        gwo.c(FlowableAssemblyHook.wrap(gwo.d()));
        gwo.e(ObservableAssemblyHook.wrap(gwo.f()));
        gwo.b(MaybeAssemblyHook.wrap(gwo.b()));

        gwo.f(ObservableSourceHook.wrap(gwo.g()));
        gwo.d(FlowableSourceHook.wrap(gwo.c()));
    }

    static glg createCompletableObserverHook() {
        // The trace is captured at this call.
        return CompletableObserverHook.create(AsyncTrace.capture(4));
    }

    static <U> gmb<U, U> createSingleObserverHook() {
        return SingleObserverHook.create(AsyncTrace.capture(4));
    }

    static <U> gln<U, U> createSubscriberHook() {
        return SubscriberHook.create(AsyncTrace.capture(4));
    }

    static <U> glr<U, U> createObserverHook() {
        return ObserverHook.create(AsyncTrace.capture(4));
    }

    static <U> glj<U, U> createSubscriberFlowHook() {
        return SubscriberFlowHook.create(AsyncTrace.capture(4));
    }
}
