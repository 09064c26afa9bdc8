/*
 * Turns a resolved address into a short label: the street when present, else the name, followed by
 * a comma and the city. A null address yields null; e.g. street "Main St" and city "Springfield"
 * give "Main St, Springfield".
 */
package unnamed;

import io.reactivex.functions.Function;

final class ReferralNameFunction implements Function {
   private static final ReferralNameFunction INSTANCE = new ReferralNameFunction();

   private ReferralNameFunction() {
   }

   public static Function getInstance() {
      return INSTANCE;
   }

   @Override
   public Object apply(Object addressObj) {
      String label = null;
      Address address = (Address)addressObj;
      if(address != null) {
         label = address.street != null?address.street:address.name;
         label = label + ", " + address.city;
      }

      return label;
   }
}
