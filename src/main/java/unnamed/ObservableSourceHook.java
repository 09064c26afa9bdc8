package unnamed;

final class ObservableSourceHook implements gne {

    private final gne hook;

    private ObservableSourceHook(gne wrapped) {
        this.hook = wrapped;
    }

    public static gne wrap(gne wrapped) {
        return new ObservableSourceHook(wrapped);
    }

    @Override
    public Object a(Object t) throws JsonException {

        gwk observable = (gwk) t;

        // The previously installed hook runs first; null means there is none.
        if (hook != null) {
            observable = (gwk) hook.a(observable);
        }

        // The lift applies the observer hook to every observer that later subscribes to this
        // source.
        return new ObservableLift(observable, HookRegistry.<Object>createObserverHook());
    }
}
