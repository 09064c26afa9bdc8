package unnamed;

/**
 * Forwards each selected-place update to DetailsCallback. Empty values are ignored.
 */
final class DelayedSearchListener implements Callback {
    private final DelayedPlaceSearch owner;

    private DelayedSearchListener(DelayedPlaceSearch owner) {
        this.owner = owner;
    }

    public static Callback create(DelayedPlaceSearch owner) {
        return new DelayedSearchListener(owner);
    }

    @Override
    public void call(Object p1) {
        ((OptionalValue) p1).ifPresent(DetailsCallback.create(owner));
    }
}
