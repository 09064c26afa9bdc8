package unnamed;

/**
 * 加入推荐页面回调。
 */
class JoinReferralPageCallbacks
        implements MiniProgramCallbacks {

    final JoinReferralPage page;

    JoinReferralPageCallbacks(JoinReferralPage page) {
        this.page = page;
    }

    @Override
    public Page createPage() {
        // Each call creates a new promo-code presenter on the page's host.
        return createPromoCodePresenter();
    }

    public PromoCodePresenter createPromoCodePresenter() {
        return new PromoCodePresenter(
                page.getHost());
    }

    @Override
    public void showPage(int destinationPageId) {
        // The navigation is recorded before the view is asked to show the page.
        page.recordNavigation(
                "showJoinReferralPage",
                destinationPageId,
                PageView.DEFAULT);

        ((BookingView) page.getViewHost())
                .showJoinReferralPage(
                        destinationPageId,
                        PageView.DEFAULT
                );
    }
}
