/*
 * Keeps the best clock offset seen so far between local and server time. check accepts a sample
 * only if its round trip is no longer than the best one, stores offset = diff minus half the round
 * trip under the object lock, and then signals subscribers. convertTime and toLocalTime add or
 * subtract that offset under the same lock.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Estimates the server's clock from ping round trips. The server's time is taken to be read half
 * way through a round trip; the sample with the shortest round trip so far gives the offset.
 */
public class SequenceChecker {
    private final BehaviorSubject<Boolean> updates = BehaviorSubject.create();
    /**
     * Starts at Long.MAX_VALUE, so the first sample is always kept.
     */
    private long bestRoundTripMs = Long.MAX_VALUE;
    /**
     * Zero until the first sample is kept, so both conversions return their input unchanged until
     * then.
     */
    private long offsetMs;

    /**
     * Takes one sample.
     *
     * @param roundTripMs time between sending a ping and receiving its pong
     * @param diffMs      server time in the pong minus the time the ping was sent
     * @return true when the sample is kept; syncUpdates then emits true
     */
    public boolean check(long roundTripMs, long diffMs) {
        synchronized (this) {
            // A sample whose round trip equals the best is kept and replaces the older offset.
            if (roundTripMs > bestRoundTripMs) {
                return false;
            }
            bestRoundTripMs = roundTripMs;
            // Example: a ping sent at 1000 gets a pong carrying server time 1600 after a 200 ms
            // round trip, so diff is 600 and offset is 600 - 100 = 500; local 2000 then maps to
            // server 2500. Integer division drops an odd half millisecond.
            offsetMs = diffMs - roundTripMs / 2;
        }
        // Emitted outside the lock, so subscribers run without holding it.
        updates.onNext(true);
        return true;
    }

    /**
     * Emits true each time the estimate changes; a new subscriber gets the last value at once.
     */
    public Observable<Boolean> syncUpdates() {
        return updates;
    }

    /**
     * The server's time at the given local time.
     */
    public synchronized long convertTime(long localMs) {
        return localMs + offsetMs;
    }

    /**
     * The local time at the given server time.
     */
    public synchronized long toLocalTime(long serverMs) {
        return serverMs - offsetMs;
    }
}
