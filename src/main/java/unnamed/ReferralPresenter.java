package unnamed;

class ReferralPresenter extends ItemRegistry {
   final SessionHost host;

   @Override
   protected ReferralItem createItem(CardId cardId) {
      return new ReferralItem(this.host);
   }

   // Untyped entry point called by the base class.
   @Override
   protected void dispatchSelection(RegistryItem item, ItemData oldValue, ItemData newValue) {
      // Narrows the generic arguments and forwards them to the typed overload below.
      this.dispatchSelection((ReferralItem)item, (ReferralData)oldValue, (ReferralData)newValue);
   }

   protected void dispatchSelection(ReferralItem item, ReferralData oldValue, ReferralData newValue) {
      // A non-null new value means selected, and null means deselected. The old value is not used.
      if(newValue != null) {
         this.host.notifyListeners(ReferralSelectedCallback.ofReferral(item));
      } else {
         this.host.notifyListeners(ReferralDeselectedCallback.ofReferralRemoval(item));
      }

   }

   ReferralPresenter(SessionHost host) {
      // Registers this registry under ItemKind.Object. createItem ignores the card id.
      super(ItemKind.Object);
      this.host = host;
   }
}
