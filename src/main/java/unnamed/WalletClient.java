package unnamed;

import java.util.HashSet;

/**
 * The wallet's side of the actor: the passenger's stored cards, kept in step with the server
 * (the whole wallet each time the connection comes up, then every change the server pushes), the
 * card rides are paid with, and the wallet's requests, each answered on the main thread.
 */
public class WalletClient implements ConnectionStateListener {

    static {
        MessageCodec.register(RegisterCardMessage.class);
        MessageCodec.register(RegisterCardReply.class);
        MessageCodec.register(CardMessage.class);
        MessageCodec.register(RemoveCardMessage.class);
        MessageCodec.register(CouponData.class);
        MessageCodec.register(ReferralData.class);
        MessageCodec.register(JoinReferralMessage.class);
        MessageCodec.register(JoinReferralResult.class);
        MessageCodec.register(ReferralValidation.class);
        MessageCodec.register(PaymentMessage.class);
        MessageCodec.register(WalletSync.class);
    }

    private final PassengerState actor;
    private final CreditCardsManager cards;
    private final HashSet<CardId> selectedPaymentIds = new HashSet<>();

    public WalletClient(PassengerState actor) {
        this.actor = actor;
        cards = new CreditCardsManager(actor);
        actor.addListener(this);
        actor.getConnection().pushes().subscribe(message -> actor.getHandler().post(() -> onPush(message)));
    }

    public CreditCardsManager getCards() {
        return cards;
    }

    /**
     * The ids of the cards rides are paid with.
     */
    public HashSet<CardId> getSelectedPaymentIds() {
        return selectedPaymentIds;
    }

    /**
     * Makes the card the one rides are paid with.
     */
    public void selectPaymentCard(CardId cardId) {
        selectedPaymentIds.clear();
        selectedPaymentIds.add(cardId);
    }

    /**
     * Loads the wallet again each time the connection comes up.
     */
    @Override
    public void onConnectionChanged(boolean connected) {
        if (connected) {
            actor.<WalletSync>request(new WalletSync()).addListener(reply -> {
                if (reply.isSuccess()) {
                    apply(reply.getResult());
                }
            });
        }
    }

    /**
     * Takes the wallet the server holds: what it no longer holds is removed, the rest updated.
     */
    private void apply(WalletSync wallet) {
        HashSet<CardId> held = new HashSet<>();
        if (wallet.cards != null) {
            for (CardMessage card : wallet.cards) {
                held.add(new CardId(card.id));
                cards.update(new CardId(card.id), card);
            }
        }
        for (Object card : cards) {
            if (!held.contains(((PaymentCard) card).getCardId())) {
                cards.update(((PaymentCard) card).getCardId(), null);
            }
        }
    }

    private void onPush(Message message) {
        if (message instanceof CardMessage) {
            cards.update(new CardId(((CardMessage) message).id), (CardMessage) message);
        } else if (message instanceof RemoveCardMessage) {
            cards.update(new CardId(((RemoveCardMessage) message).cardId), null);
        }
    }
}
