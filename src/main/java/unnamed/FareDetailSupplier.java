/*
 * Value source for the second fare line: each read builds a fresh fare summary from the presenter
 * and returns its details.
 */
package unnamed;

final class FareDetailSupplier implements ValueProvider {
   private final FareSummaryPresenter presenter;

   private FareDetailSupplier(FareSummaryPresenter presenter) {
      this.presenter = presenter;
   }

   public static ValueProvider create(FareSummaryPresenter presenter) {
      return new FareDetailSupplier(presenter);
   }

   @Override
   public Object get() {
      return presenter.buildFareSummary().details;
   }
}
