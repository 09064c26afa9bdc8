/*
 * Reads the default passenger tip from the key-value store, returning null when no value is
 * stored. A stored value that does not parse as a double is logged through the owner's logger and
 * removed, so later reads return null without logging again.
 */
package unnamed;

final class DefaultTipsSupplier implements ValueProvider {
   private final PassengerTipsPresenter owner;
   private final KeyValueStore settings;

   private DefaultTipsSupplier(PassengerTipsPresenter owner, KeyValueStore settings) {
      this.owner = owner;
      this.settings = settings;
   }

   public static ValueProvider ofDefaultTips(PassengerTipsPresenter owner, KeyValueStore settings) {
      return new DefaultTipsSupplier(owner, settings);
   }

   @Override
   public Object get() {
      // Null stands for no default; TipAmountApplier turns it into 0.0.
      Double defaultTips = null;
      String defaultTipsStr = this.settings.get("PASSENGER_TIPS_DEFAULT_VALUE_KEY");
      if(defaultTipsStr != null) {
         try {
            defaultTips = Double.valueOf(Double.parseDouble(defaultTipsStr));
         } catch (NumberFormatException e) {
            this.owner.log.error("Can not parse default tips value", e);
            this.settings.remove("PASSENGER_TIPS_DEFAULT_VALUE_KEY");
         }
      }

      return defaultTips;
   }
}
