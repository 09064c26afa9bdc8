/*
 * Value source for the first fare line: each read builds a fresh fare summary from the presenter
 * and returns its title.
 */
package unnamed;

final class FareLabelSupplier implements ValueProvider {
   private final FareSummaryPresenter presenter;

   private FareLabelSupplier(FareSummaryPresenter presenter) {
      this.presenter = presenter;
   }

   public static ValueProvider create(FareSummaryPresenter presenter) {
      return new FareLabelSupplier(presenter);
   }

   @Override
   public Object get() {
      return presenter.buildFareSummary().title;
   }
}
