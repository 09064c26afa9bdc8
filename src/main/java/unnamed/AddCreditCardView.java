/*
 * The calls AddCreditCardController makes to show the form's state: the values to display, which
 * optional fields are visible, loading, messages and focus.
 */
package unnamed;

/**
 * The card form, as AddCreditCardController sees it.
 */
public interface AddCreditCardView {

    /**
     * @param canClose whether the screen closes rather than goes back (it was opened over a flow)
     */
    void onStateChanged(boolean canClose);

    void setLoading(boolean isLoading);

    /**
     * Shows a success or an error message; null hides it.
     */
    void showMessage(String msg, boolean success);

    void showValidationError(CardValidationError error);

    void setSkipVisible(boolean visible);

    void setCardNumber(String cardNumber);

    void setExpireDate(String expireDate);

    void setCvv(String cvv);

    /**
     * Takes a region code, whether the region row shows, whether countries are still loading and a
     * hint; the controller passes null, false, false and null.
     */
    void setRegion(String regionCode, boolean regionNeedsToShow, boolean isCountryLoading, String hint);

    void setPostalCode(String postalCode, boolean isVisible, String hint);

    void setCardHolderName(String cardHolderName, boolean isVisible);

    void setCardHolderEmail(String cardHolderEmail, boolean isVisible);

    void setCardHolderDni(String dni, boolean isVisible);

    void setAddButtonEnabled(boolean enabled);

    void focusCardNumber();

    /**
     * @param loading true disables the fields
     */
    void setFieldsDisabled(boolean loading);
}
