/*
 * Lists the coupons the current order can use and applies the one the user taps to the checkout.
 * Each coupon is checked as it is added: coupons that fail are dropped, and the rest get a pair of
 * flags in couponStates. Tapping a coupon that works with the current payment sets it on the
 * checkout and closes the list. Otherwise the user first picks a payment method from a dialog.
 * Cash, terminal, or a card that is chosen or newly added is then written to the checkout together
 * with the coupon in one searchDriversBatch call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class CouponSelectionPresenter extends PaymentListPresenter<PaymentListView> {

    /**
     * Coupon tapped while its payment method is still to be chosen. The dialog handler and
     * paymentMethodListener read it once the method is known.
     */
    CouponCard pendingCoupon;
    /**
     * Actions shown in the current payment-method dialog. The list is rebuilt on each tap and set
     * to null once that dialog reports an action.
     */
    private LinkedList<MenuAction> paymentMethodActions;
    private final SubscriptionBag subscriptions = new SubscriptionBag();
    // Per coupon: usable with the current payment, usable with another payment.
    HashMap<PaymentItem, Pair<Boolean, Boolean>> couponStates = new HashMap<>();
    /**
     * Applies a credit card picked from a card page. Payment type, card id and the pending coupon
     * are set inside one batch, then the list closes. Any other payment type is ignored and leaves
     * the list open.
     */
    CardSelector paymentMethodListener = new CardSelector() {
        @Override
        public void select(PaymentType method, PaymentCard card) {
            if (method == PaymentType.CREDIT_CARD) {
                Set<EntityId> ids = Collections.singleton(card.getCardId());
                checkout.searchDriversBatch(() -> {
                    checkout.getPaymentTypes().accept(Collections.singletonList(PaymentType.CREDIT_CARD));
                    checkout.getPaymentIds().accept(new ArrayList<>(ids));
                    checkout.getCoupon().accept(Pair.of(pendingCoupon.getCouponId(), pendingCoupon.getCampaignId()));
                });
                close();
            }
        }
    };
    /**
     * Checkout that this list writes payment types, card ids and the coupon to. Its state also
     * supplies pricing and delivery info.
     */
    final DriversOrderPresenter checkout;
    private final Store store;

    public CouponSelectionPresenter(PresenterContext<DataModel, AppNavigator> context, DriversOrderPresenter checkout) {
        // No preselected ids, and the list runs in select mode.
        super(context, null, ListMode.SELECT);
        this.checkout = checkout;
        // The store (the pickup and its tariff) is taken once and is used for the validity check.
        store = CheckoutState.store(checkout);
        setItemBinder(new CouponItemBinder(this));
        // Redraw every item when the pricing changes.
        subscriptions.subscribe(checkout.getPriceEstimates(), pricing -> {
            // Only redraws existing rows. The per-coupon flags in couponStates keep the values
            // computed in addItem.
            int count = getItemCount();
            for (int i = 0; i < count; i++) {
                refreshItem(i);
            }
        });
    }

    @Override
    protected void addItem(PaymentItem item) {
        Pricing pricing = CheckoutState.pricing(checkout);
        DeliveryInfo deliveryInfo = CheckoutState.deliveryInfo(checkout);
        // Non-coupon items, and coupons that fail the check against store, subtotal, delivery type
        // and time, are never added and get no couponStates entry.
        if (item.getType() == PaymentItemType.COUPON && CouponRules.isValid((CouponItem) ((Row) item).getSource(), store, pricing.subtotal, deliveryInfo.type, deliveryInfo.time)) {
            CouponItem coupon = (CouponItem) ((Row) item).getSource();
            List paymentTypes = checkout.getPaymentTypes().get();
            List cardIds = checkout.getPaymentIds().get();
            // Unlike the store field, this reads the checkout's store again on each add.
            Store currentStore = CheckoutState.store(checkout);
            boolean pickup = CheckoutState.isPickup(checkout);
            boolean applicable = CouponRules.canApplyWithCurrentPayment(coupon, pricing.getTotal(), paymentTypes, deliveryInfo, currentStore, pickup, cardIds, (OrderState) getModel());
            // The other-payment check runs only when the coupon fails with the current payment. A
            // coupon that already applies is stored as (true, true); a failing one is stored as
            // (false, true) or (false, false).
            boolean applicableWithOtherPayment = !applicable ? CouponRules.canApplyWithOtherPayment(coupon, deliveryInfo, pricing.getTotal(), pickup) : true;
            // The entry is written before the row is handed to the base list.
            couponStates.put(item, Pair.of(applicable, applicableWithOtherPayment));
            super.addItem(item);
        }
    }

    @Override
    protected void removeItem(PaymentItem item) {
        // Drops the flags together with the row.
        couponStates.remove(item);
        super.removeItem(item);
    }

    @Override
    protected void onItemClicked(PaymentItem item) {
        CouponCard coupon = (CouponCard) ((Row) item).getSource();
        // The first flag of the pair decides the path: true applies the coupon at once.
        if (couponStates.get(item).getKey().booleanValue()) {
            checkout.getCoupon().accept(Pair.of(coupon.getCouponId(), coupon.getCampaignId()));
            close();
        } else {
            // The coupon needs another payment method: let the user pick one.
            pendingCoupon = coupon;
            // Each method the pricing allows for this coupon's campaign and delivery becomes an
            // action, and cancel is appended last.
            paymentMethodActions = new LinkedList<>();
            Pricing pricing = CheckoutState.pricing(checkout);
            DeliveryInfo deliveryInfo = CheckoutState.deliveryInfo(checkout);
            for (PaymentMethod method : pricing.availablePaymentMethods(coupon.getCampaignId(), deliveryInfo)) {
                paymentMethodActions.add(new PaymentMethodAction(this, method));
            }
            paymentMethodActions.add(cancelAction);
            // This tag is what onDialogAction matches to handle the choice.
            showDialog("choosePaymentMethodDialog", DialogType.ACTION_LIST, null, null, paymentMethodActions, cancelAction);
        }
    }

    @Override
    protected void onDialogAction(String tag, MenuAction action, DialogModel dialog) {
        // The base handler runs first for every dialog tag.
        super.onDialogAction(tag, action, dialog);
        if (tag.equals("choosePaymentMethodDialog")) {
            for (MenuAction candidate : paymentMethodActions) {
                // Actions are matched by identity against this dialog's own list, so cancel does
                // nothing here.
                if (candidate == action && candidate instanceof PaymentMethodAction) {
                    PaymentMethod method = ((PaymentMethodAction) candidate).paymentMethod;
                    switch (method) {
                        case CASH:
                        case TERMINAL:
                            checkout.searchDriversBatch(() -> {
                                // Maps the method to the PaymentType constant of the same name,
                                // and no card ids are set. Enum valueOf throws if no such constant
                                // exists.
                                checkout.getPaymentTypes().accept(Collections.singletonList(PaymentType.valueOf(method.name())));
                                checkout.getCoupon().accept(Pair.of(pendingCoupon.getCouponId(), pendingCoupon.getCampaignId()));
                            });
                            close();
                            break;
                        case CREDIT_CARD:
                            // The list stays open and the card pages decide the outcome.
                            selectCreditCard(pendingCoupon);
                            break;
                        default:
                            break;
                    }
                }
            }
            // Cleared after any action from this dialog, so the next tap builds a new list.
            paymentMethodActions = null;
        }
    }

    @Override
    protected void onDetached() {
        // Ends the pricing subscription made in the constructor.
        subscriptions.clear();
        super.onDetached();
    }

    @Override
    protected String getEmptyText() {
        return getListStrings().noCoupons();
    }

    @Override
    protected String getTitle() {
        return getListStrings().promotion();
    }

    private void selectCreditCard(CouponCard coupon) {
        // Card ids that the pricing allows for this coupon's campaign are passed to whichever card
        // page opens.
        List<EntityId> ids = CheckoutState.pricing(checkout).cardIdsFor(coupon.getCampaignId());
        // If the wallet has at least one card, the card list opens. An empty wallet opens the
        // add-card page instead.
        if (((PassengerState) getModel()).getWallet().getCards().iterator().hasNext()) {
            showCreditCardList(ids);
        } else {
            showAddCreditCard(ids).addListener(operation -> {
                AddCreditCardController presenter = (AddCreditCardController) operation.getResult();
                // If the page returns no presenter, or no card was added, the list stays open and
                // the coupon is not applied.
                if (presenter != null && presenter.addedCard != null) {
                    Set<EntityId> cardIds = Collections.singleton(presenter.addedCard.getCardId());
                    checkout.searchDriversBatch(() -> {
                        checkout.getPaymentTypes().accept(Collections.singletonList(PaymentType.CREDIT_CARD));
                        checkout.getPaymentIds().accept(new ArrayList<>(cardIds));
                        checkout.getCoupon().accept(Pair.of(coupon.getCouponId(), coupon.getCampaignId()));
                    });
                    close();
                }
            });
        }
    }

    private Maybe<AddCreditCardController> showAddCreditCard(List<EntityId> ids) {
        return openPage(new AddCreditCardPageFactory(this, ids));
    }

    private Maybe<SlidingScreen> showCreditCardList(List<EntityId> ids) {
        return openPage(new CreditCardListPageFactory(this, ids));
    }

    /**
     * Cash, terminal and card get localised titles. Every other method falls back to toString().
     */
    String getPaymentMethodTitle(PaymentMethod method) {
        BookingStrings strings = getListStrings();
        String title;
        switch (method) {
            case CASH:
                title = strings.cash();
                break;
            case TERMINAL:
                title = strings.terminal();
                break;
            case CREDIT_CARD:
                title = strings.card();
                break;
            case PAY_PAL:
                title = method.toString();
                break;
            default:
                title = method.toString();
                break;
        }
        return title;
    }
}
