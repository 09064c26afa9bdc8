/*
 * Summary presenter for the price: it is visible when a selected offer or the search request's
 * price estimate exists. It then shows an optional price title, plus the fare summary title and
 * details on the third and fourth lines.
 */
package unnamed;

@Deprecated
public class PriceEstimatePresenter extends BookingViewPresenter<BookingSummaryView> {
   private final boolean showEstimate;
   private final SearchRequest request;

   public PriceEstimatePresenter(OrderDetails context, ResourceProvider source, boolean showEstimate) {
      super(context, source);
      this.showEstimate = showEstimate;
      // The search request is captured once here; later renders check this object's estimate,
      // while the offer is read fresh each time.
      request = context.getSearchRequest();
   }

   @Override
   protected void render() {
      BookingSummaryView view = getView();
      if (getContext().getSelectedOffer() == null && request.priceEstimate == null) {
         view.setVisible(false);
      } else {
         view.setVisible(true);
         FareSummary summary = FareSummaryFactory.create(getContext(), getSource().getPriceFormatter());
         view.setFirstLine(showEstimate ? resolveSummary().getPriceTitle() : null);
         view.setSecondLine(null);
         view.setThirdLine(summary.title);
         view.setFourthLine(summary.details);
      }
   }
}
