/*
 * Summary presenter for a location: it shows nothing when no place is set, unless forced visible.
 * Otherwise it fills an optional title, a name line with optional details and a street address
 * line, and showDetail governs both the place details and the house number.
 */
package unnamed;

@Deprecated
public class LocationSummaryPresenter extends BookingViewPresenter<BookingSummaryView> {
   private boolean forceShow;
   private final boolean showDetail;
   private final boolean showTitle;

   public LocationSummaryPresenter(OrderDetails context, ResourceProvider source, boolean showTitle, boolean showDetail) {
      super(context, source);
      this.showDetail = showDetail;
      this.showTitle = showTitle;
   }

   public void setForceShow(boolean forceShow) {
      this.forceShow = forceShow;
      refresh();
   }

   @Override
   protected void render() {
      boolean visible;
      // With no place but forceShow on, the box shows and the lines fall back to "-" and null.
      if (getContext().getPlace() == null && !forceShow) {
         visible = false;
      } else {
         visible = true;
      }

      getView().setVisible(visible);
      if (visible) {
         String title = showTitle ? resolveSummary().getLocationTitle() : null;
         getView().setFirstLine(title);
         getView().setSecondLine(null);
         getView().setThirdLine(buildDescription());
         getView().setFourthLine(buildTitle());
      }
   }

   protected String buildDescription() {
      Place location = getContext().getPlace();
      String description;
      if (location != null) {
         String details = showDetail ? getContext().getPlaceDetails() : null;
         // Example: name Central Station and details Gate 3 give "Central Station, Gate 3"; with
         // showDetail off only the name is used.
         description = location.getName() + (details != null ? ", " + details : "");
      } else {
         description = "-";
      }

      return description;
   }

   protected String buildTitle() {
      Place location = getContext().getPlace();
      String description = null;
      if (location != null) {
         String houseNumber = showDetail ? location.getHouseNumber() : null;
         // Example: house 12, street Main St and city Springfield give "12 Main St, Springfield";
         // without a house number the line starts at the street.
         description = (houseNumber != null ? houseNumber + " " : "") + location.getStreet() + ", " + location.getCity();
      }

      return description;
   }
}
