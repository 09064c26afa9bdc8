/*
 * Publishes text events for one pickup session: a shown or hidden line on each change of the
 * attached view, one line per dialog result, and completion on close. A PublishSubject gives
 * subscribers only the events that follow their subscription, and after close no further events
 * reach them.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The pickup screen's session: while the screen shows, it keeps the session's events, which the
 * screen's services log, and it hears the answers to the screen's dialogs.
 */
public class PickupSessionHost<V extends BaseView> {

    private final PresenterContext<?, ?> context;
    private final BaseCreatePresenter<V> presenter;
    private final PublishSubject<String> events = PublishSubject.create();
    private V view;

    public PickupSessionHost(PresenterContext<?, ?> context, BaseCreatePresenter<V> presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * @param view the screen now shown, or null when none is
     */
    public void attach(V view) {
        // Attaching the same view again emits nothing, so repeated attaches do not log twice.
        if (this.view != view) {
            this.view = view;
            // The shown line carries the presenter's current page id.
            events.onNext(view != null ? "screen shown, page " + presenter.getPageId() : "screen hidden");
        }
    }

    public Observable<String> getEvents() {
        return events;
    }

    public void onDialogResult(String tag, Destination destination, Result result) {
        // A null destination is logged as cancelled; the result is not used in the text.
        events.onNext("dialog " + tag + ": " + (destination != null ? destination.label : "cancelled"));
    }

    public void close() {
        view = null;
        events.onComplete();
    }
}
