/*
 * Shows the user's coupons and referrals as a modal list in edit mode. While attached, it listens
 * to model loads. When a load finishes with no coupon or referral seen, it opens the promo-code
 * page over the list. Once that page completes, the list closes too, unless a promotion arrived in
 * the meantime.
 */
package unnamed;

public class PromotionsListPresenter extends PaymentListPresenter<PaymentListView> {

    private ModelListenerAdapter promotionListener = new ModelListenerAdapter() {
        // Set by the first coupon or referral load and never reset in this listener.
        boolean promotionLoaded;

        @Override
        public void onCouponLoaded(CouponItem coupon) {
            promotionLoaded = true;
        }

        @Override
        public void onReferralLoaded(ReferralItem referral) {
            promotionLoaded = true;
        }

        // Without any coupon or referral, go straight to the join page.
        @Override
        public void onLoadFinished() {
            // Runs on every load finish while the list shows, until a coupon or referral has loaded.
            if (!promotionLoaded && isAttached()) {
                PromoCodePresenter presenter = new PromoCodePresenter(getContext()) {
                    @Override
                    public Transition getTransition() {
                        // The promo-code page leaves downward only while nothing has loaded.
                        return !promotionLoaded ? Transition.TO_BOTTOM : super.getTransition();
                    }
                };
                presenter.setShowCloseButtonAsCross(true);
                Maybe<PromoCodePresenter> operation = openPage(new PageFactory<PromoCodePresenter>() {
                    @Override
                    public PromoCodePresenter create() {
                        return presenter;
                    }

                    @Override
                    public void show(int pageId) {
                        logNavigation("showJoinReferralPage", pageId, Transition.FROM_BOTTOM);
                        ((AppNavigator) getNavigator()).showJoinReferralPage(pageId, Transition.FROM_BOTTOM);
                    }
                });
                // If the operation is null, the list stays open.
                if (operation != null) {
                    operation.addListener(new MaybeConsumer<PromoCodePresenter>() {
                        @Override
                        public void onResult(Maybe<PromoCodePresenter> completed) {
                            // A coupon or referral that loaded while the promo-code page was open
                            // keeps the list open.
                            if (!promotionLoaded) {
                                close();
                            }
                        }
                    });
                }
            }
        }
    };

    public PromotionsListPresenter(PresenterContext<DataModel, AppNavigator> context) {
        // No preselected ids, the list runs in edit mode, and it is made modal.
        super(context, null, ListMode.EDIT);
        setModal(true);
    }

    @Override
    public Transition getTransition() {
        // Returns TO_BOTTOM however the list is closed.
        return Transition.TO_BOTTOM;
    }

    @Override
    protected void onAttached() {
        // The listener exists only between attach and detach, so loads while detached never open
        // the promo-code page.
        super.onAttached();
        ((DataModel) getModel()).addListener(promotionListener);
    }

    @Override
    protected void onDetached() {
        super.onDetached();
        ((DataModel) getModel()).removeListener(promotionListener);
    }

    @Override
    protected void addItem(PaymentItem item) {
        PaymentItemType type = item.getType();
        // Cash, card and terminal items are dropped.
        if (type == PaymentItemType.COUPON || type == PaymentItemType.REFERRAL) {
            super.addItem(item);
        }
    }

    @Override
    protected String getEmptyText() {
        return getListStrings().noCoupons();
    }

    @Override
    protected String getTitle() {
        return getListStrings().promotion();
    }
}
