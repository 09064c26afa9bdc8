/*
 * Receives each optional selected place from the observable that DelayedPlaceSearch subscribes to.
 * When a value is present it hands it to DetailsCallback; an empty value leaves selectedPlace as
 * it was.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class DelayedSearchListener implements Consumer {
    private final DelayedPlaceSearch owner;

    private DelayedSearchListener(DelayedPlaceSearch owner) {
        this.owner = owner;
    }

    public static Consumer create(DelayedPlaceSearch owner) {
        return new DelayedSearchListener(owner);
    }

    @Override
    public void accept(Object value) {
        ((OptionalValue) value).ifPresent(DetailsCallback.create(owner));
    }
}
