/*
 * Stores the place passed on by DelayedSearchListener as the owner's selectedPlace, whose areaId
 * the next run uses to narrow suggestions.
 */
package unnamed;

final class DetailsCallback implements Consumer {
    private final DelayedPlaceSearch owner;

    private DetailsCallback(DelayedPlaceSearch owner) {
        this.owner = owner;
    }

    public static Consumer create(DelayedPlaceSearch owner) {
        return new DetailsCallback(owner);
    }

    @Override
    public void accept(Object place) {
        owner.selectedPlace = (AddressInfo) place;
    }
}
