/*
 * Drives the wallet list screen. The items list holds the current entries in display order, and
 * the view's adapter reads only it, through getItemCount, getItemType and the bindItem overloads.
 * onOpened fills items and starts listening to the actor. Every card, coupon or referral event,
 * each view attach and the expired button run sync, which compares a freshly built list with items
 * and tells the view of each removal, insertion and rebind. selected keeps the index of the
 * expanded entry and is shifted as entries move. onClosed stops listening but leaves items as they
 * are.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The processor of the wallet (PassengerWalletActivity): it lists cash, the car's terminal, the
 * stored cards, the coupons and the referral programmes of the actor, and keeps the list in step
 * as the server adds and removes them. Entries that can no longer be used (an unusable card, a
 * used-up coupon) stay hidden until the user asks for the expired ones. Add opens the card form;
 * a card's Default mark makes it the card rides are paid with; the cover button of an unusable
 * card removes it.
 */
public class WalletPresenter extends BasePresenter<PassengerWalletView> {

    private final PassengerState actor;
    private final WalletClient wallet;
    /**
     * Holds the PaymentType.CASH and TERMINAL markers followed by card, coupon and referral
     * objects taken from the wallet's managers. sync removes an entry by equals, through contains,
     * but inserts by identity.
     */
    private final List<Object> items = new ArrayList<>();
    private final Listener listener = new Listener();
    /**
     * Only onExpiredClick sets this, always to true, and nothing in this class resets it.
     */
    private boolean showExpired;
    /**
     * The index into items of the expanded entry, or null when none is expanded.
     */
    private Integer selected;
    private final CouponCardBinder couponBinder = new CouponCardBinder();

    public WalletPresenter(PresenterContext<?, ?> context) {
        super(context);
        actor = (PassengerState) getModel();
        wallet = actor.getWallet();
    }

    /**
     * Makes the wallet's page for an opener, such as the side menu's Wallet row: openPage(factory)
     * registers it and opens its screen.
     */
    public static PageFactory<WalletPresenter> factory(final PresenterContext<?, ?> context) {
        return new PageFactory<WalletPresenter>() {
            // Keeps the presenter that create made, since show logs through it. create must
            // therefore run before show.
            private WalletPresenter page;

            @Override
            public WalletPresenter create() {
                page = new WalletPresenter(context);
                return page;
            }

            @Override
            public void show(int pageId) {
                page.logNavigation("showWallet", pageId, Transition.DEFAULT_SYSTEM);
                ((PassengerNavigator) context.getNavigator()).showWallet(pageId, Transition.DEFAULT_SYSTEM);
            }
        };
    }

    @Override
    protected void onOpened() {
        super.onOpened();
        actor.addListener(listener);
        // Items are filled here, before any view is attached. The view learns of them when it
        // attaches, through sync.
        items.addAll(buildItems());
    }

    @Override
    protected void onClosed() {
        super.onClosed();
        // From here on, wallet changes no longer reach sync, so items stops following the wallet.
        actor.removeListener(listener);
    }

    @Override
    protected void onViewAttached(PassengerWalletView view) {
        super.onViewAttached(view);
        // sync runs first so that the list matches the wallet and the expired button is set before
        // the rest of the screen. selectItem then restores the expanded entry, which may be null.
        sync();
        view.setToolbarTitle(strings().myWallet());
        view.setAddButtonVisible(true);
        view.updateHomeAsUpIcon(false);
        view.setEmptyText(null);
        // Hides any progress left showing from before the view attached.
        view.showProgress(false);
        view.selectItem(selected);
    }

    public int getItemCount() {
        return items.size();
    }

    public WalletItemType getItemType(int index) {
        Object item = items.get(index);
        if (item instanceof PaymentCard) {
            return WalletItemType.CREDIT_CARD;
        } else if (item instanceof CouponCard) {
            return WalletItemType.COUPON;
        } else if (item instanceof ReferralCard) {
            return WalletItemType.REFERRAL;
        }
        // Anything that is not a card, coupon or referral is a PaymentType marker, and every
        // marker other than CASH maps to TERMINAL.
        return item == PaymentType.CASH ? WalletItemType.CASH : WalletItemType.TERMINAL;
    }

    public void bindItem(int index, CashWalletView itemView) {
        itemView.setCash(strings().cashPayment());
        bindCommon(index, itemView, null, null);
    }

    public void bindItem(int index, TerminalWalletView itemView) {
        itemView.setTerminal(strings().creditCardTerminal());
        bindCommon(index, itemView, null, null);
    }

    public void bindItem(int index, CreditCardWalletView itemView) {
        PaymentCard card = (PaymentCard) items.get(index);
        itemView.setTypeName(card.getTypeName());
        itemView.setNumber(card.getNumber());
        itemView.setOwner(card.getHolderName());
        itemView.setExpires(card.getExpiryText());
        // The Default mark comes from the wallet's selected ids, so after onDefaultClicked each
        // rebound card shows the new choice.
        itemView.setDefault(wallet.getSelectedPaymentIds().contains(card.getCardId()));
        AppMessages messages = actor.getLocalizationManager().getMessages();
        // An unusable card gets the not-validated cover with a delete button; a usable one gets no
        // cover.
        bindCommon(index, itemView, card.isUsable() ? null : messages.cardNotValidatedHint(), messages.delete());
    }

    public void bindItem(int index, CouponWalletView itemView) {
        CouponCard coupon = (CouponCard) items.get(index);
        couponBinder.bind(itemView, coupon);
        // An inactive coupon gets the expired cover with no button.
        bindCommon(index, itemView, coupon.isActive() ? null : strings().promoCodeExpired(), null);
    }

    public void bindItem(int index, ReferralWalletView itemView) {
        ReferralCard referral = (ReferralCard) items.get(index);
        itemView.setCompanyName(referral.getReferralTitle());
        itemView.setCodeButtonText(referral.getDisplayCode());
        // The share code and share title show only when the programme is both active and
        // available; otherwise the code is null.
        itemView.setReferralCode(referral.isActive() && referral.isAvailable() ? referral.getShareText() : null);
        itemView.setInvitesLeft(referral.getReferralsLeftText());
        itemView.setMessage(referral.getRewardText());
        itemView.setLocation(referral.getLocationLabel());
        itemView.setShareTitleVisible(referral.isActive() && referral.isAvailable());
        bindCommon(index, itemView, null, null);
    }

    private void bindCommon(int index, WalletItemView itemView, String coverText, String coverButton) {
        // The button text is dropped when there is no cover text, so a button never shows without
        // a cover.
        itemView.setCover(coverText, coverText != null ? coverButton : null);
        // selected == index unboxes the Integer, so the null check before it is what keeps this
        // from throwing.
        itemView.setItemSelected(selected != null && selected == index);
    }

    /**
     * The entry at the index was expanded; it is bound again as selected.
     */
    public void onItemSelected(int index) {
        // selected is kept even with no view attached, and the next attach applies it through
        // selectItem.
        selected = index;
        if (getView() != null) {
            getView().updateItem(index);
        }
    }

    public void onItemDeselected(int index) {
        // Ignores deselection of any entry other than the selected one, so a late deselect
        // arriving after another entry was picked keeps the new choice.
        if (selected != null && selected == index) {
            selected = null;
            if (getView() != null) {
                getView().updateItem(index);
            }
        }
    }

    public void onBackRequested() {
        close();
    }

    /**
     * Opens the card form; a card it adds comes to the list from the server.
     */
    public void onAddClick() {
        logEvent(true, "addClicked");
        openPage(new PageFactory<AddCreditCardController>() {
            @Override
            public AddCreditCardController create() {
                return new AddCreditCardController(getContext(), false);
            }

            @Override
            public void show(int pageId) {
                logNavigation("showAddCreditCard", pageId, Transition.DEFAULT_SYSTEM);
                ((PassengerNavigator) getNavigator()).showAddCreditCard(pageId, Transition.DEFAULT_SYSTEM);
            }
        });
    }

    /**
     * Shows the entries that can no longer be used, too.
     */
    public void onExpiredClick() {
        showExpired = true;
        // sync then inserts the hidden entries in their places and hides the expired button, since
        // showExpired is now true.
        sync();
    }

    /**
     * The progress dialog was cancelled; the wallet waits for nothing it could stop.
     */
    public void onProgressDialogEvent() {
        // This also runs when a card-removal request answers, and with no view attached there is
        // nothing to hide.
        if (getView() != null) {
            getView().showProgress(false);
        }
    }

    /**
     * Makes the card at the index the one rides are paid with.
     */
    public void onDefaultClicked(int index) {
        // Negative indexes and entries that are not cards are ignored.
        if (index >= 0 && items.get(index) instanceof PaymentCard) {
            wallet.selectPaymentCard(((PaymentCard) items.get(index)).getCardId());
            // Every card entry is rebound, not just the chosen one, so the old default loses its
            // mark.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof PaymentCard && getView() != null) {
                    getView().updateItem(i);
                }
            }
        }
    }

    /**
     * Removes the unusable card at the index; the server then drops it from the list.
     */
    public void onCoverButtonClicked(int index) {
        if (index >= 0 && items.get(index) instanceof PaymentCard) {
            if (getView() != null) {
                getView().showProgress(true);
            }
            // Any reply, success or failure, hides the progress through onProgressDialogEvent. The
            // list itself changes only when the wallet reports the change.
            actor.request(new RemoveCardMessage(((PaymentCard) items.get(index)).getCardId().toString()))
                    .addListener(reply -> onProgressDialogEvent());
        }
    }

    private BookingStrings strings() {
        return actor.getLocalizationManager().getBookingStrings(null);
    }

    /**
     * Cash and the terminal first, then the cards, the coupons and the referral programmes, each
     * in the order the server sent them; unusable ones only when expired entries are shown.
     */
    private List<Object> buildItems() {
        // Cash and the terminal are always present, so the list is never empty.
        List<Object> next = new ArrayList<>();
        next.add(PaymentType.CASH);
        next.add(PaymentType.TERMINAL);
        for (Object card : wallet.getCards()) {
            if (showExpired || ((PaymentCard) card).isUsable()) {
                next.add(card);
            }
        }
        for (CouponItem coupon : wallet.getCoupons()) {
            if (showExpired || coupon.isActive()) {
                next.add(coupon);
            }
        }
        // Referral programmes are never filtered by showExpired.
        for (Object referral : wallet.getReferrals()) {
            next.add(referral);
        }
        return next;
    }

    /**
     * Brings the list to what the actor holds now: entries that left are removed, new ones
     * inserted where they belong, and the rest bound again.
     */
    private void sync() {
        List<Object> next = buildItems();
        // True when any card or coupon is unusable, shown or not, so the expired button appears
        // only while such entries are hidden.
        boolean hiddenExpired = false;
        for (Object card : wallet.getCards()) {
            hiddenExpired |= !((PaymentCard) card).isUsable();
        }
        for (CouponItem coupon : wallet.getCoupons()) {
            hiddenExpired |= !coupon.isActive();
        }
        // Removal walks from the end so that the indexes of entries not yet checked don't shift.
        // selected follows along: removing the selected entry clears it, and removing one before
        // it moves it down by one, so selected 4 with entry 2 removed gives 3.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (!next.contains(items.get(i))) {
                items.remove(i);
                if (selected != null && selected >= i) {
                    selected = selected == i ? null : selected - 1;
                }
                if (getView() != null) {
                    getView().removeItem(i);
                }
            }
        }
        // Walks next and inserts wherever items differs at that index. For example, with items
        // [CASH, TERMINAL, cardB] and next [CASH, TERMINAL, cardA, cardB], cardA is inserted at 2
        // and the others are rebound.
        for (int i = 0; i < next.size(); i++) {
            if (i >= items.size() || items.get(i) != next.get(i)) {
                items.add(i, next.get(i));
                // An insertion at or before the selected index raises it by one, so it stays on
                // the same entry.
                if (selected != null && selected >= i) {
                    selected++;
                }
                if (getView() != null) {
                    getView().addItem(i, getItemType(i));
                }
            } else if (getView() != null) {
                getView().updateItem(i);
            }
        }
        if (getView() != null) {
            // Set last, once hiddenExpired has been gathered from every card and coupon.
            getView().setExpiredButtonVisible(hiddenExpired && !showExpired);
        }
    }

    /**
     * Hears the actor's cards, coupons and referral programmes come and go.
     */
    private final class Listener implements PlacesListener {
        /**
         * Every card, coupon and referral event rebuilds the list through sync, whatever the
         * entity; the event's argument is not used.
         */
        @Override
        public void addCard(PaymentCard card) {
            sync();
        }

        @Override
        public void removeCard(PaymentCard card) {
            sync();
        }

        @Override
        public void onCouponSelected(CouponItem coupon) {
            sync();
        }

        @Override
        public void onCouponDeselected(CouponItem coupon) {
            sync();
        }

        @Override
        public void onReferralSelected(ReferralItem referral) {
            sync();
        }

        @Override
        public void onReferralDeselected(ReferralItem referral) {
            sync();
        }

        /**
         * Map, route, stop and place events don't affect the wallet list, so their handlers are
         * left empty.
         */
        @Override
        public void showFare(Fare fare, GeoFix geoFix) {
        }

        @Override
        public void showTrip(GeoFix geoFix) {
        }

        @Override
        public void showCard(EntityId id, GeoFix geoFix) {
        }

        @Override
        public void showMessage(String message) {
        }

        @Override
        public void hideTrip(GeoFix geoFix) {
        }

        @Override
        public void onStopAdded(StopItem stop) {
        }

        @Override
        public void onPlaceAdded(SavedPlace place) {
        }

        @Override
        public void onDropOffAdded(DropOffItem dropOff) {
        }

        @Override
        public void onRouteSelected(RouteItem route) {
        }

        @Override
        public void onRouteChanged(RouteItem route, RouteStatus routeStatus) {
        }

        @Override
        public void onStopRemoved(StopItem stop) {
        }

        @Override
        public void onDropOffRemoved(DropOffItem dropOff) {
        }

        @Override
        public void onRouteDeselected(RouteItem route) {
        }

        @Override
        public void onRouteUpdated(RouteItem route) {
        }

        @Override
        public void onRouteRemoved(RouteItem route) {
        }
    }
}
