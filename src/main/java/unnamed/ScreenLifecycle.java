/*
 * Registers itself with the presenter's component host listeners between attach and detach, and
 * forwards only onStop to the presenter's onStop; onStart does nothing.
 */
package unnamed;

/**
 * Tells a booking screen's presenter when the app goes to the background, while attached.
 */
public class ScreenLifecycle implements LifecycleObserver {

    private final BaseCreatePresenter<?> presenter;

    public ScreenLifecycle(BaseCreatePresenter<?> presenter) {
        this.presenter = presenter;
    }

    public void attach() {
        presenter.getComponentHost().getListeners().add(this);
    }

    public void detach() {
        presenter.getComponentHost().getListeners().remove(this);
    }

    @Override
    public void onStart(LifecycleEvent event) {
    }

    @Override
    public void onStop(LifecycleEvent event) {
        presenter.onStop();
    }
}
