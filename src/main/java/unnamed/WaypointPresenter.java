/*
 * Summary presenter for one waypoint, the pickup at index 0 and the dropoff otherwise: it shows a
 * fixed title, a time or estimate line and the waypoint's title and address. The dropoff waypoint
 * is loaded on demand and cached, and the load callback stores it and redraws. pendingLoad keeps
 * at most one load in flight.
 */
package unnamed;

@Deprecated
public class WaypointPresenter extends BookingViewPresenter<WaypointView> {
   Waypoint waypoint;
   Maybe<Waypoint> pendingLoad;
   private final StepHost<PassengerConfiguration, PageNavigator> stepProvider;
   private final int index;
   private final String label;

   public WaypointPresenter(OrderDetails context, int index, StepHost<PassengerConfiguration, PageNavigator> stepProvider) {
      super(context, stepProvider.getController().getResources());
      this.stepProvider = stepProvider;
      this.index = index;
      // Indexes above 1 are rejected; index 0 takes the pickup title, and every other accepted
      // index, negative ones included, takes the dropoff title.
      if (index > 1) {
         throw new IllegalArgumentException("supporting only pickup and dropoff waypoints");
      } else {
         if (index == 0) {
            label = resolveSummary().getPickupTitle();
         } else {
            label = resolveSummary().getDropoffTitle();
         }

      }
   }

   @Override
   protected void render() {
      getView().setVisible(true);
      getView().setFirstLine(label);
      if (index == 0) {
         bindPickupTime();
      } else {
         bindDropoffTime();
      }

   }

   private void bindPickupTime() {
      Long timestamp = getContext().getPickupTime();
      // A set pickup time is formatted; failing that the ETA is used when a trip estimate exists;
      // otherwise the line is empty.
      String description = timestamp != null ? this.formatTime(timestamp) : (getContext().hasTripEstimate() ? getContext().getPickupEta() : null);
      getView().setSecondLine(description);
      bindWaypoint(getContext().getPickupWaypoint(false, true));
   }

   final void bindDropoffTime() {
      Long timestamp = getContext().getEndTime();
      String description;
      if (timestamp == null) {
         TripEstimate estimate;
         if (getContext().hasTripEstimate() && (estimate = getContext().getTripEstimate()) != null) {
            ResourceProvider source = getSource();
            // Example: a distance of 2500 reaches the distance formatter as 2.5; duration and
            // distance are each formatted only when present.
            description = StringUtils.concatWithSeparator(estimate.duration != null ? source.getDurationFormatter().format(estimate.duration.longValue()) : null, " / ", estimate.distance != null ? getContext().getDistanceFormatter().format(estimate.distance.longValue() / 1000.0) : null);
         } else {
            description = null;
         }
      } else {
         description = formatTime(timestamp);
      }

      getView().setSecondLine(description);
      if (waypoint != null) {
         bindWaypoint(waypoint);
      } else {
         bindWaypoint(null);
         // A load already in flight is not restarted; when none can start, the whole box is hidden
         // for this render and the next render tries again.
         if (pendingLoad == null) {
            pendingLoad = getContext().loadDropoffWaypoint(stepProvider.getGeocoder());
            if (pendingLoad != null) {
               pendingLoad.addListener(new WaypointLoadCallback(this));
            } else {
               getView().setVisible(false);
            }
         }
      }

   }

   private void bindWaypoint(Waypoint wayPoint) {
      String locationText = null;
      if (getView() != null) {
         boolean enabled;
         String line;
         // No waypoint means an enabled view with empty third and fourth lines; a waypoint fills
         // in its title and address and disables the view.
         if (wayPoint == null) {
            enabled = true;
         } else {
            enabled = false;
         }

         if (!enabled) {
            line = wayPoint.getTitle();
         } else {
            line = null;
         }

         getView().setThirdLine(line);
         if (!enabled) {
            locationText = wayPoint.getAddress();
         }

         getView().setFourthLine(locationText);
         getView().setEnabled(enabled);
      }

   }

   private String formatTime(Long time) {
      return time != null ? getSource().getTimeFormatter().format(time.longValue()) : null;
   }
}
