/*
 * Runs when the join-referral page ends, whatever its result, and finishes the coupon page only if
 * autoFinish is still true, that is, if no matching referral coupon was added.
 */
package unnamed;

/**
 * 加入推荐页面结束回调。
 */
final class JoinReferralFinishCallback
        implements MaybeConsumer {
    private final JoinReferralPage page;

    private JoinReferralFinishCallback(JoinReferralPage page) {
        this.page = page;
    }

    public static MaybeConsumer create(JoinReferralPage page) {
        return new JoinReferralFinishCallback(page);
    }

    @Override
    public void onResult(Maybe result) {
        if (page.autoFinish) {
            page.logViewCall("finishJoinReferralPage");
            page.finish();
        }
    }
}
