/*
 * Value source for the fare header: each read returns the price title from the presenter's
 * localized strings for the current order.
 */
package unnamed;

final class FareAmountSupplier implements ValueProvider {
   private final FareSummaryPresenter presenter;

   private FareAmountSupplier(FareSummaryPresenter presenter) {
      this.presenter = presenter;
   }

   public static ValueProvider create(FareSummaryPresenter presenter) {
      return new FareAmountSupplier(presenter);
   }

   @Override
   public Object get() {
      return presenter.resolveSummary().getPriceTitle();
   }
}
