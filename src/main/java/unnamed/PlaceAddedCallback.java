/*
 * Carries one saved place to a listener's onPlaceAdded when the host notifies its listeners;
 * PlaceStore sends one after each stored insert or update. The cast has no type check, so every
 * listener reached this way must be a PlacesListener.
 */
package unnamed;

final class PlaceAddedCallback implements ListenerAction {
   private final SavedPlace place;

   private PlaceAddedCallback(SavedPlace place) {
      this.place = place;
   }

   public static ListenerAction ofPlace(SavedPlace place) {
      return new PlaceAddedCallback(place);
   }

   @Override
   public void accept(Object placesListener) {
      ((PlacesListener)placesListener).onPlaceAdded(this.place);
   }
}
