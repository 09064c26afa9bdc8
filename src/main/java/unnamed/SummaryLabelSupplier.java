/*
 * Value source bound to the first summary line: each read returns the place name line, or "-"
 * without a place.
 */
package unnamed;

final class SummaryLabelSupplier implements ValueProvider {
   private final SummaryPresenter presenter;

   private SummaryLabelSupplier(SummaryPresenter presenter) {
      this.presenter = presenter;
   }

   public static ValueProvider create(SummaryPresenter presenter) {
      return new SummaryLabelSupplier(presenter);
   }

   @Override
   public Object get() {
      return presenter.buildDetailLine();
   }
}
