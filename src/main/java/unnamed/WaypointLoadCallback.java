/*
 * Listener for the dropoff waypoint load: it clears the pending load, keeps a non-null result and
 * rebinds the dropoff lines if a view is attached.
 */
package unnamed;

class WaypointLoadCallback implements MaybeConsumer<Waypoint> {
   final WaypointPresenter owner;

   WaypointLoadCallback(WaypointPresenter owner) {
      this.owner = owner;
   }

   @Override
   public void onResult(Maybe<Waypoint> maybe) {
      owner.pendingLoad = null;
      Waypoint waypoint = maybe.getResult();
      if (waypoint != null) {
         owner.waypoint = waypoint;
         if (owner.getView() != null) {
            owner.bindDropoffTime();
         }
      }

   }
}
