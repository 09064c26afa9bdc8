/*
 * Value source bound to the second summary line: each read returns the presenter's street address
 * line, or null without a place.
 */
package unnamed;

final class SummaryDetailSupplier implements ValueProvider {
   private final SummaryPresenter presenter;

   private SummaryDetailSupplier(SummaryPresenter presenter) {
      this.presenter = presenter;
   }

   public static ValueProvider create(SummaryPresenter presenter) {
      return new SummaryDetailSupplier(presenter);
   }

   @Override
   public Object get() {
      return presenter.buildTitleLine();
   }
}
