/*
 * Supplies the presenter's excluded driver set anew on every get call, so DriverSearch sees the
 * host's current set rather than one captured at construction.
 */
package unnamed;

final class ExcludedSetSupplier implements ValueProvider {
   private final PassengerTipsPresenter owner;

   private ExcludedSetSupplier(PassengerTipsPresenter owner) {
      this.owner = owner;
   }

   public static ValueProvider ofExcludedSet(PassengerTipsPresenter owner) {
      return new ExcludedSetSupplier(owner);
   }

   @Override
   public Object get() {
      return this.owner.getExcludedDrivers();
   }
}
