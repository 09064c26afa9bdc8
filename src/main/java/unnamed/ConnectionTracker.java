/*
 * Adapts the actor's connection events to tracker callbacks. It joins the actor as a listener when
 * the first callback is added and leaves when the last one is removed; in between it maps true to
 * onEnable and false to onDisable for every callback.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its callbacks, on the main thread, when the actor's connection to the server comes
 * (enable) and goes (disable).
 */
public class ConnectionTracker implements Tracker, ConnectionStateListener {

    private final PassengerState actor;
    private final List<TrackerCallback> callbacks = new CopyOnWriteArrayList<>();

    public ConnectionTracker(PassengerState actor) {
        this.actor = actor;
    }

    @Override
    public void addListener(TrackerCallback callback) {
        // Adding the same callback twice keeps two entries, so it is told twice until it is
        // removed twice.
        if (callbacks.isEmpty()) {
            actor.addListener(this);
        }
        callbacks.add(callback);
    }

    @Override
    public void removeListener(TrackerCallback callback) {
        callbacks.remove(callback);
        // Removing a callback that was never added still leaves the actor when the list ends up
        // empty.
        if (callbacks.isEmpty()) {
            actor.removeListener(this);
        }
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        for (TrackerCallback callback : callbacks) {
            if (connected) {
                callback.onEnable();
            } else {
                callback.onDisable();
            }
        }
    }
}
