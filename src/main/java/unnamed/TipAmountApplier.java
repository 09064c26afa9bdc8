/*
 * Mapping step in PassengerTipsLoader's request stream that stamps the loader's current default
 * tip onto each search request. A missing default becomes 0.0, and the same request object is
 * changed and returned rather than copied.
 */
package unnamed;

import io.reactivex.functions.Function;

final class TipAmountApplier implements Function {
   private final PassengerTipsLoader owner;

   private TipAmountApplier(PassengerTipsLoader owner) {
      this.owner = owner;
   }

   public static Function ofTipApplier(PassengerTipsLoader owner) {
      return new TipAmountApplier(owner);
   }

   @Override
   public Object apply(Object searchRequest) {
      SearchRequest currentReq = (SearchRequest)searchRequest;
      Double tips = this.owner.tips.get();
      currentReq.tips = tips == null?0.0D:tips.doubleValue();
      return currentReq;
   }
}
