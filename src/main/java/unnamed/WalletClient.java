/*
 * Keeps the passenger's wallet in step with the server and sends the wallet's requests through the
 * actor. Each time the connection comes up, the whole wallet is fetched with a WalletSync request
 * and applied: the configs are replaced when sent, each card, coupon and referral is updated in
 * its manager, and any entity the reply lacks is removed. Then loaded is set and every listener
 * gets a full replay. Between loads, each push from the connection is posted to the actor's
 * handler and applied on its own in onPush. The class also serves as booking context and device
 * info, handing out formatters, strings and the language.
 */
package unnamed;

import java.util.HashSet;

/**
 * The wallet's side of the actor: the passenger's stored cards, kept in step with the server
 * (the whole wallet each time the connection comes up, then every change the server pushes), the
 * card rides are paid with, and the wallet's requests, each answered on the main thread.
 */
public class WalletClient implements ConnectionStateListener, BookingContext, DeviceInfo {

    static {
        // Every message class the wallet sends or receives is registered with the codec when this
        // class is first loaded, so they are registered before any instance sends or receives
        // them.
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
        MessageCodec.register(ApplyCouponMessage.class);
    }

    private final PassengerState actor;
    private final CreditCardsManager cards;
    private final CouponsManager coupons;
    private final ReferralsManager referrals;
    /**
     * Held as a set, but selectPaymentCard always leaves exactly one id in it. It stays empty
     * until a card is chosen.
     */
    private final HashSet<EntityId> selectedPaymentIds = new HashSet<>();
    private final PriceFormatter moneyFormatter = new PriceFormatter();
    /**
     * Both start as defaults and are replaced only by a WalletSync reply that carries them. A
     * reply without them keeps the previous value.
     */
    private ShareConfig shareConfig = new ShareConfig();
    private ReferralSettings referralSettings = new ReferralSettings();
    private String referralCode;
    /**
     * The first applied sync sets this to true, and nothing here sets it back. replay sends
     * onLoadFinished only while it is true.
     */
    private boolean loaded;
    /**
     * These record the last joinReferral call. The code is stored at once, while the result is
     * stored only when the mapping below runs.
     */
    private String joinedPromoCode;
    private JoinReferralResult joinReferralResult;

    public WalletClient(PassengerState actor) {
        this.actor = actor;
        cards = new CreditCardsManager(actor);
        coupons = new CouponsManager(actor, actor.getConnection().getSequenceChecker());
        referrals = new ReferralsManager(actor);
        actor.addListener(this);
        // Each push is posted to the actor's handler, so onPush runs there rather than on the
        // thread that delivered the message.
        actor.getConnection().pushes().subscribe(message -> actor.getHandler().post(() -> onPush(message)));
    }

    public CreditCardsManager getCards() {
        return cards;
    }

    public CouponsManager getCoupons() {
        return coupons;
    }

    public ReferralsManager getReferrals() {
        return referrals;
    }

    public ShareConfig getShareConfig() {
        return shareConfig;
    }

    /**
     * The ids of the cards rides are paid with.
     */
    public HashSet<EntityId> getSelectedPaymentIds() {
        // Returns the live set, not a copy, so a caller's changes show here and later selections
        // show to the caller.
        return selectedPaymentIds;
    }

    /**
     * Makes the card the one rides are paid with.
     */
    public void selectPaymentCard(EntityId cardId) {
        // Clearing first keeps only the chosen card: selecting B after A leaves just B.
        selectedPaymentIds.clear();
        selectedPaymentIds.add(cardId);
    }

    public ReferralSettings getReferralSettings() {
        return referralSettings;
    }

    public String getReferralCode() {
        return referralCode;
    }

    /**
     * Enters a promo code; the result ends after the coupon and the programme it granted came.
     */
    public Maybe<JoinReferralResult> joinReferral(String promoCode) {
        // The code is stored before the request is sent, so getJoinedPromoCode reflects the
        // attempt whatever its outcome. The old result is cleared so that a stale one is not read.
        joinedPromoCode = promoCode;
        joinReferralResult = null;
        // The mapping stores the result as it passes and hands it on unchanged.
        return actor.<JoinReferralResult>request(new JoinReferralMessage(promoCode)).map(result -> {
            joinReferralResult = result;
            return result;
        });
    }

    /**
     * Asks that the order take the coupon; the result is true once it has.
     */
    public Maybe<Boolean> applyCoupon(EntityId orderId, EntityId couponId) {
        // Both ids are sent as strings, and the reply's BooleanResult is unwrapped to its value.
        return actor.<BooleanResult>request(new ApplyCouponMessage(orderId.toString(), couponId.toString()))
                .map(result -> result.value);
    }

    /**
     * True once the wallet has loaded since the app started.
     */
    public boolean isLoaded() {
        return loaded;
    }

    public String getJoinedPromoCode() {
        return joinedPromoCode;
    }

    public JoinReferralResult getJoinReferralResult() {
        return joinReferralResult;
    }

    /**
     * Loads the wallet again each time the connection comes up.
     */
    @Override
    public void onConnectionChanged(boolean connected) {
        // Nothing happens on disconnect. The held wallet stays as it is until the next connect
        // reloads it.
        if (connected) {
            actor.<WalletSync>request(new WalletSync()).addListener(reply -> {
                // A failed reply is dropped: the wallet keeps its previous content and loaded is
                // not set.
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
        if (wallet.shareConfig != null) {
            shareConfig = wallet.shareConfig;
        }
        if (wallet.referralSettings != null) {
            referralSettings = wallet.referralSettings;
        }
        // Collects the ids of every card, coupon and referral in the reply into one set. The loop
        // below uses it to find the entities the server no longer holds.
        HashSet<EntityId> held = new HashSet<>();
        // A null list counts as empty, so the loop below removes every held entity of that kind.
        if (wallet.cards != null) {
            for (CardMessage card : wallet.cards) {
                // Card ids arrive as raw values and are wrapped in EntityId here, while coupon and
                // referral ids already are EntityIds.
                held.add(new EntityId(card.id));
                cards.update(new EntityId(card.id), card);
            }
        }
        if (wallet.coupons != null) {
            for (CouponData coupon : wallet.coupons) {
                held.add(coupon.id);
                coupons.update(coupon.id, coupon);
            }
        }
        if (wallet.referrals != null) {
            for (ReferralData referral : wallet.referrals) {
                held.add(referral.id);
                referrals.update(referral.id, referral);
            }
        }
        // Removal means passing null to update for each held entity missing from the reply. With
        // cards A and B held and a reply of only B, A is updated to null.
        for (EntityManager<?> manager : new EntityManager<?>[] {cards, coupons, referrals}) {
            for (Entity<?> entity : manager) {
                if (!held.contains(entity.getId())) {
                    manager.update(entity.getId(), null);
                }
            }
        }
        // loaded is set before the dispatch so that the replay below ends with onLoadFinished.
        loaded = true;
        // After each sync every listener gets the whole wallet again, not the changes alone.
        // PlacesListenerAdapter listeners are also told onStart.
        actor.dispatch(listener -> {
            if (listener instanceof ModelListener) {
                replay((ModelListener) listener);
            }
            if (listener instanceof PlacesListenerAdapter) {
                ((PlacesListenerAdapter) listener).onStart();
            }
        });
    }

    /**
     * Tells the listener each card, coupon and programme held, and the end of the load once the
     * wallet has loaded.
     */
    void replay(ModelListener listener) {
        // Calls go in a fixed order: all cards, then all coupons, then all referrals.
        for (Object card : cards) {
            listener.onCreditCardLoaded((PaymentCard) card);
        }
        for (CouponItem coupon : coupons) {
            listener.onCouponLoaded(coupon);
        }
        for (Object referral : referrals) {
            listener.onReferralLoaded((ReferralItem) referral);
        }
        // Before the first sync, only the held entities are sent and onLoadFinished is not. A
        // listener can therefore tell an early replay from a complete one.
        if (loaded) {
            listener.onLoadFinished();
        }
    }

    /**
     * Applies one server push. An added or changed card, coupon or referral is updated in its
     * manager, and each ModelListener is told of it. A card removal updates the card manager with
     * null. Any other message is ignored.
     */
    private void onPush(Message message) {
        if (message instanceof CardMessage) {
            EntityId id = new EntityId(((CardMessage) message).id);
            cards.update(id, (CardMessage) message);
            // Listeners get cards.get(id), the manager's entity after the update, rather than the
            // raw message.
            actor.dispatch(listener -> {
                if (listener instanceof ModelListener) {
                    ((ModelListener) listener).onCreditCardLoaded((PaymentCard) cards.get(id));
                }
            });
        } else if (message instanceof RemoveCardMessage) {
            cards.update(new EntityId(((RemoveCardMessage) message).cardId), null);
        } else if (message instanceof CouponData) {
            EntityId id = ((CouponData) message).id;
            coupons.update(id, (CouponData) message);
            actor.dispatch(listener -> {
                if (listener instanceof ModelListener) {
                    ((ModelListener) listener).onCouponLoaded(coupons.get(id));
                }
            });
        } else if (message instanceof ReferralData) {
            EntityId id = ((ReferralData) message).id;
            referrals.update(id, (ReferralData) message);
            actor.dispatch(listener -> {
                if (listener instanceof ModelListener) {
                    ((ModelListener) listener).onReferralLoaded((ReferralItem) referrals.get(id));
                }
            });
        }
    }

    @Override
    public PriceFormatter getMoneyFormatter() {
        // One formatter is shared by every caller for the client's lifetime.
        return moneyFormatter;
    }

    /**
     * The share of the fare that a coupon or a referral gives, in percent, such as "10%".
     */
    @Override
    public DistanceFormatter getShareFormatter() {
        // The percent is divided by 100 before formatPercent, which therefore works on a fraction.
        return percent -> PercentFormatter.formatPercent(percent / 100);
    }

    @Override
    public BookingStrings getStrings() {
        // Passes null to getBookingStrings, as WalletPresenter.strings() does too.
        return actor.getLocalizationManager().getBookingStrings(null);
    }

    @Override
    public DeviceInfo getDevice() {
        // Returns itself, since this class also implements DeviceInfo.
        return this;
    }

    @Override
    public String getLanguage() {
        // Returns the bare language code of the localization manager's current locale. It is read
        // at each call, so a locale change shows at once.
        return actor.getLocalizationManager().getLocale().getLanguage();
    }

    /**
     * No reverse geocoder serves the app yet, so this fails and a programme's place stays
     * unnamed.
     */
    @Override
    public Maybe<Address> resolveAddress(MapPoint location, String language) {
        // The Maybe is failed before it is returned, so callers only ever see the failure.
        SettableMaybe<Address> address = new SettableMaybe<>(false);
        address.fail(new UnsupportedOperationException("no reverse geocoder"));
        return address;
    }
}
