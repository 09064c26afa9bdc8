/*
 * Handles the result of applying a coupon. It clears the page's pending check so clicks work
 * again, finishes the page when the apply succeeded with true, and otherwise logs an
 * updateOrderErrorDialog view call with the error and coupon-failed strings.
 */
package unnamed;

final class ReferralCheckCallback implements MaybeConsumer {
    private final JoinReferralPage page;

    private ReferralCheckCallback(JoinReferralPage page) {
        this.page = page;
    }

    public static MaybeConsumer create(JoinReferralPage page) {
        return new ReferralCheckCallback(page);
    }

    @Override
    public void onResult(Maybe result) {
        page.pendingCheck = null;
        if (result.isSuccess() && (Boolean) result.getResult()) {
            page.finish();
        } else {
            page.logViewCall(
                    "updateOrderErrorDialog",
                    page.getStrings().error(),
                    page.getListStrings().couponApplyFailed()
            );
        }
    }
}
