/*
 * Value source for the summary header: each read returns the location title from the presenter's
 * localized strings for the current order.
 */
package unnamed;

final class SummaryTitleSupplier implements ValueProvider {
   private final SummaryPresenter presenter;

   private SummaryTitleSupplier(SummaryPresenter presenter) {
      this.presenter = presenter;
   }

   public static ValueProvider create(SummaryPresenter presenter) {
      return new SummaryTitleSupplier(presenter);
   }

   @Override
   public Object get() {
      return presenter.resolveSummary().getLocationTitle();
   }
}
