package unnamed;

final class ReferralNameConsumer implements ResultListener {
   private final ReferralItem owner;

   private ReferralNameConsumer(ReferralItem owner) {
      this.owner = owner;
   }

   public static ResultListener ofLabelConsumer(ReferralItem owner) {
      return new ReferralNameConsumer(owner);
   }

   @Override
   public void onResult(AsyncResult maybe) {
      // Stores the resolved text as the item's label. A null result clears it.
      this.owner.label = (String)maybe.getResult();
   }
}
