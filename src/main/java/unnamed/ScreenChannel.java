/*
 * Wraps an RxJava PublishSubject of string events: emit pushes an event to the current
 * subscribers, and close completes the stream.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The events of a screen, such as the user's actions, told to whoever subscribes until the screen
 * closes.
 */
public class ScreenChannel {

    /**
     * A PublishSubject replays nothing, so a subscriber sees only the events emitted after it
     * subscribes.
     */
    private final PublishSubject<String> events = PublishSubject.create();

    public void emit(String event) {
        events.onNext(event);
    }

    public Observable<String> getEvents() {
        return events;
    }

    public void close() {
        // Once the subject completes, later emit calls reach no subscriber.
        events.onComplete();
    }
}
