package unnamed;

/**
 * 优惠券页面的控制器监听器。
 */
class JoinReferralTaskListener extends PlacesListenerAdapter {
    final JoinReferralPage page;

    JoinReferralTaskListener(JoinReferralPage page) {
        this.page = page;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens the join page only while no applicable referral coupon has been bound and the
        // page shows.
        if (page.autoFinish && page.isAttached()) {
            page.requestJoinReferral();
        }
    }
}
