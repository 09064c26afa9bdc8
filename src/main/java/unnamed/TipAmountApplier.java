package unnamed;

/**
 * Writes the tip into the request in place and returns the same object. A missing default becomes
 * 0.0.
 */
final class TipAmountApplier implements gne {
   private final PassengerTipsLoader owner;

   private TipAmountApplier(PassengerTipsLoader owner) {
      this.owner = owner;
   }

   public static gne ofTipApplier(PassengerTipsLoader owner) {
      return new TipAmountApplier(owner);
   }

   @Override
   public Object a(Object searchRequest) {
      SearchRequest currentReq = (SearchRequest)searchRequest;
      Double tips = this.owner.tips.get();
      currentReq.tips = tips == null?0.0D:tips.doubleValue();
      return currentReq;
   }
}
