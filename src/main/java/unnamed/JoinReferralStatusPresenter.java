/*
 * User actions on the join-result page: back and OK.
 */
package unnamed;

public interface JoinReferralStatusPresenter extends ViewPresenter<JoinReferralStatusView> {
    void onBackClicked();

    void onOkClicked();
}
