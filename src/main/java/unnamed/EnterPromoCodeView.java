/*
 * Display calls for the promo-code page: code text, busy state, error and close-button style.
 */
package unnamed;

public interface EnterPromoCodeView extends PageView {
    void setPromoCode(String promoCode);

    void setWorking(boolean working);

    void setError(String error);

    void showCloseButtonAsCross(boolean asCross);
}
