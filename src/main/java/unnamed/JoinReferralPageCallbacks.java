/*
 * Page factory handed to openPage by the coupon page. It builds a PromoCodePresenter from the
 * coupon page's context and, when asked to show, logs the navigation and tells the app navigator
 * to show the join-referral page with the default page view.
 */
package unnamed;

/**
 * 加入推荐页面回调。
 */
class JoinReferralPageCallbacks
        implements PageFactory<PromoCodePresenter> {

    final JoinReferralPage page;

    JoinReferralPageCallbacks(JoinReferralPage page) {
        this.page = page;
    }

    @Override
    public PromoCodePresenter create() {
        return createPromoCodePresenter();
    }

    public PromoCodePresenter createPromoCodePresenter() {
        return new PromoCodePresenter(
                page.getContext());
    }

    @Override
    public void show(int destinationPageId) {
        page.logNavigation(
                "showJoinReferralPage",
                destinationPageId,
                PageView.DEFAULT);

        ((AppNavigator) page.getNavigator())
                .showJoinReferralPage(
                        destinationPageId,
                        PageView.DEFAULT
                );
    }
}
