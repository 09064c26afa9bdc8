/*
 * Lists the wallet's usable cards whose ids CardMatcher matches against the allowed ids. A tapped
 * row becomes the wallet's selected payment card, and the step then finishes completed. Rows map
 * to cards through the shown list, which is rebuilt on every attach, so a position from the view
 * indexes that list directly. Adding a card opens the card form; only if the form reports an added
 * card when it closes is that card selected and the step finished. Skip finishes completed only
 * when skipping is enabled, and back finishes not completed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter of the payment-method page: it lists the passenger's usable cards that the
 * tariff allows (any card when it names none) and makes the one picked the card rides are paid
 * with; a card added from here is picked at once. Where skipping is enabled, the user may go on
 * without a card. Either way the page finishes, completed.
 *
 * @param <TListener>     what the actor's listeners implement
 * @param <TLocalization> the source of the page's texts
 * @param <TActor>        the actor as the page sees it
 * @param <TNavigator>    the navigator as the page sees it
 */
public class PaymentMethodsPresenter<TListener, TLocalization, TActor, TNavigator> extends StepPresenter<PaymentMethodsView>
        implements PaymentMethodsCallback {

    private final List<EntityId> allowedCards;
    private final boolean skipEnabled;
    /**
     * Cards in the order their labels went to the view; a tap's position indexes this list, so it
     * must be rebuilt together with the labels.
     */
    private final List<PaymentCard> shown = new ArrayList<>();

    /**
     * @param allowedCards the cards the tariff allows; empty for any card
     * @param savedCards   the cards the passenger's offers know of
     */
    public PaymentMethodsPresenter(PresenterContext<?, ?> context, List<EntityId> allowedCards, List<EntityId> savedCards,
                                   boolean skipEnabled) {
        super(context);
        this.allowedCards = allowedCards;
        this.skipEnabled = skipEnabled;
    }

    @Override
    protected void onViewAttached(PaymentMethodsView view) {
        // Cleared first so that a repeated attach does not append duplicates and shift the
        // positions.
        shown.clear();
        List<String> labels = new ArrayList<>();
        for (Object item : getWallet().getCards()) {
            PaymentCard card = (PaymentCard) item;
            // A card shows only if it is usable and CardMatcher returns a non-null match for its
            // id among the allowed ids.
            if (card.isUsable() && CardMatcher.findMatch(allowedCards, card.getCardId()) != null) {
                shown.add(card);
                labels.add(card.getLabel());
            }
        }
        view.setCards(labels);
        view.setSkipVisible(skipEnabled);
    }

    @Override
    public void onCardClicked(int position) {
        // The position must fall within the rows last set; an index out of range throws from
        // List.get.
        getWallet().selectPaymentCard(shown.get(position).getCardId());
        onFinished(true);
    }

    /**
     * Opens the card form; a card it adds is picked.
     */
    @Override
    public void onAddCardClicked() {
        AddCreditCardController form = new AddCreditCardController(getContext(), false);
        open(form, id -> ((PassengerNavigator) getNavigator()).showAddCreditCard(id, Transition.DEFAULT_SYSTEM))
                .addListener(closed -> {
                    // Closing the form without adding a card leaves this page open and unchanged.
                    if (form.addedCard != null) {
                        getWallet().selectPaymentCard(form.addedCard.getCardId());
                        onFinished(true);
                    }
                });
    }

    @Override
    public void onSkipClicked() {
        // Guards against a skip arriving while skipping is disabled; it is then ignored.
        if (skipEnabled) {
            onFinished(true);
        }
    }

    @Override
    public void onBackClicked() {
        onFinished(false);
    }

    private WalletClient getWallet() {
        return ((PassengerState) getContext().getContainer().getActor()).getWallet();
    }
}
