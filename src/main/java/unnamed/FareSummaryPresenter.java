/*
 * Binding presenter for the fare box: it is hidden when the order has neither a selected offer nor
 * a price estimate. Otherwise it binds suppliers that call back into this presenter for the price
 * title and for the summary title and details.
 */
package unnamed;

public class FareSummaryPresenter<TView> extends PresenterBase<TView> {
   private final boolean showExtra;

   public FareSummaryPresenter(ViewAdapter<TView> viewAdapter, ValueMapper binder, OrderDetails context, ResourceProvider source, boolean showExtra) {
      super(viewAdapter, binder, context, source);
      this.showExtra = showExtra;
      // The base constructor already called render before showExtra was assigned; this second call
      // binds the header with the real flag.
      render();
   }

   @Override
   protected void render() {
      OfferItem offer = getContext().getSelectedOffer();
      SearchRequest searchRequest = getContext().getSearchRequest();
      if (offer == null && searchRequest.priceEstimate == null) {
         visibility.set(false);
      } else {
         visibility.set(true);
         header.bind(showExtra ? FareAmountSupplier.create(this) : null);
         lines.bindFirst(FareLabelSupplier.create(this));
         lines.bindSecond(FareDetailSupplier.create(this));
      }
   }

   final FareSummary buildFareSummary() {
      return FareSummaryFactory.create(getContext(), getSource().getPriceFormatter());
   }
}
