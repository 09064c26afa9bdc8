/*
 * An Rx Consumer that forwards every event it receives to PickupAnalytics.onEvent, so that the
 * analytics can be subscribed to a model stream.
 */
package unnamed;

import io.reactivex.functions.Consumer;

/**
 * Hands each event of the booking model to the pickup screen's analytics.
 */
final class PickupAnalyticsCallback implements Consumer<Object> {

    private final PickupAnalytics analytics;

    private PickupAnalyticsCallback(PickupAnalytics analytics) {
        this.analytics = analytics;
    }

    /**
     * Returns the interface type, keeping the class itself behind the factory.
     */
    static Consumer<Object> create(PickupAnalytics analytics) {
        return new PickupAnalyticsCallback(analytics);
    }

    @Override
    public void accept(Object event) {
        analytics.onEvent(event);
    }
}
