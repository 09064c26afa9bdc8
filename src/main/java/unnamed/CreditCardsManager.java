/*
 * Tracks payment card entities for the EntityManager base and notifies CreditCardsListener
 * instances through the ApiClient dispatcher. The base creates cards via createEntity and reports
 * message changes via onEntityChanged, which casts the arguments and forwards them to
 * onCreditCardUpdated. That method keeps the ids set in step with the tracked cards and dispatches
 * addCard or removeCard.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

public class CreditCardsManager extends EntityManager {

    final ApiClient dispatcher;

    /**
     * Card ids currently known; cleared by reset together with the base state.
     */
    HashSet<EntityId> ids = new HashSet<>();

    @Override
    protected Entity createEntity(EntityId id) {
        return createCreditCard(id);
    }

    @Override
    protected void onEntityChanged(Entity entity, EntityMessage oldMessage,
            EntityMessage newMessage) {
        onCreditCardUpdated((PaymentCard) entity, (CardMessage) oldMessage, (CardMessage) newMessage);
    }

    CreditCardsManager(ApiClient dispatcher) {
        super(EntityKind.Object);
        this.dispatcher = dispatcher;
    }

    @Override
    public void reset() {
        super.reset();
        ids.clear();
    }

    @Override
    public String getName() {
        return "CreditCardsManager";
    }

    /**
     * The id argument is ignored; every card starts as a plain new PaymentCard.
     */
    protected PaymentCard createCreditCard(EntityId cardId) {
        return new PaymentCard();
    }

    protected void onCreditCardUpdated(PaymentCard card, CardMessage oldMessage,
            CardMessage newMessage) {
        // A null new message is handled as removal of the card.
        if (newMessage == null) {
            EntityId id = card.getCardId();
            boolean unique = true;
            // If another card object with the same id is still tracked, the id must stay in the
            // set, so it is removed only when this card was the last one.
            Iterator<PaymentCard> iterator = iterator();
            while (iterator.hasNext()) {
                PaymentCard c = iterator.next();
                if (c != card && c.getCardId().equals(id)) {
                    unique = false;
                    break;
                }
            }
            if (unique) {
                ids.remove(id);
            }
            dispatcher.dispatch(l -> { if (l instanceof CreditCardsListener) ((CreditCardsListener) l).removeCard(card); });
        } else {
            // Only the first message for a card adds its id; later updates still dispatch addCard
            // to listeners.
            if (oldMessage == null) {
                ids.add(card.getCardId());
            }
            dispatcher.dispatch(l -> { if (l instanceof CreditCardsListener) ((CreditCardsListener) l).addCard(card); });
        }
    }

}
