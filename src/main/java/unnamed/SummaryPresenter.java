/*
 * Binding presenter for a location summary: when a place is set it binds an optional location
 * title, a name line and a street address line. Each goes through a supplier that calls back into
 * this presenter, and showExtra adds the place details and the house number.
 */
package unnamed;

public class SummaryPresenter<TView> extends PresenterBase<TView> {
   private boolean selected;
   private final boolean showExtra;
   private final boolean showTitle;

   public SummaryPresenter(ViewAdapter<TView> viewAdapter, ValueMapper binder, OrderDetails context, ResourceProvider source, boolean showTitle, boolean showExtra) {
      super(viewAdapter, binder, context, source);
      this.showExtra = showExtra;
      this.showTitle = showTitle;
      // Renders again once the flags are set, since the base constructor's render saw them still
      // false.
      render();
   }

   @Override
   protected void render() {
      boolean visible;
      // With no place and selected false, the box is hidden and nothing is bound.
      if (getContext().getPlace() == null && !selected) {
         visible = false;
      } else {
         visible = true;
      }

      visibility.set(visible);
      if (visible) {
         header.bind(showTitle ? SummaryTitleSupplier.create(this) : null);
         lines.bindFirst(SummaryLabelSupplier.create(this));
         lines.bindSecond(SummaryDetailSupplier.create(this));
      }
   }

   final String buildDetailLine() {
      Place location = getContext().getPlace();
      String description;
      if (location != null) {
         String details = showExtra ? getContext().getPlaceDetails() : null;
         description = location.getName() + (details != null ? ", " + details : "");
      } else {
         description = "-";
      }

      return description;
   }

   final String buildTitleLine() {
      Place location = getContext().getPlace();
      String description = null;
      if (location != null) {
         String houseNumber = showExtra ? location.getHouseNumber() : null;
         // Example: house 12, street Main St and no city give "12 Main St"; with city Springfield
         // and showExtra off the line is "Main St, Springfield".
         description = (houseNumber != null ? houseNumber + " " : "") + location.getStreet() + (location.getCity() != null ? ", " + location.getCity() : "");
      }

      return description;
   }
}
