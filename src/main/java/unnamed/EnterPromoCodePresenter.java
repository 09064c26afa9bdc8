/*
 * User actions from the promo-code entry page: edits, activate, back.
 */
package unnamed;

public interface EnterPromoCodePresenter extends ViewPresenter<EnterPromoCodeView> {
    void onPromoCodeChanged(String code);

    void onActivateClicked();

    void onBackClicked();
}
