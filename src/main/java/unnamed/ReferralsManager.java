/*
 * Keeps the referral entities of a session: each new id gets a ReferralItem built with the session
 * host, and each change becomes a selected or deselected callback dispatched through that same
 * host.
 */
package unnamed;

class ReferralsManager extends EntityManager {
   /**
    * Shared by every item this registry creates and used to dispatch every callback it raises.
    */
   final SessionHost host;

   @Override
   protected ReferralItem createEntity(EntityId cardId) {
      return new ReferralItem(this.host);
   }

   // Untyped entry point called by the base class.
   @Override
   protected void onEntityChanged(Entity item, EntityMessage oldValue, EntityMessage newValue) {
      // Narrows the generic arguments and forwards them to the typed overload below.
      this.dispatchSelection((ReferralItem)item, (ReferralData)oldValue, (ReferralData)newValue);
   }

   protected void dispatchSelection(ReferralItem item, ReferralData oldValue, ReferralData newValue) {
      // A non-null new value means selected, and null means deselected. The old value is not used.
      if(newValue != null) {
         // The host receives the callback's accept method to run; when and on which thread it runs
         // is up to the host.
         this.host.dispatch(ReferralSelectedCallback.ofReferral(item)::accept);
      } else {
         this.host.dispatch(ReferralDeselectedCallback.ofReferralRemoval(item)::accept);
      }

   }

   @Override
   public String getName() {
      return "ReferralsManager";
   }

   ReferralsManager(SessionHost host) {
      // Registers this registry under EntityKind.Object. createEntity ignores the card id.
      super(EntityKind.Object);
      this.host = host;
   }
}
