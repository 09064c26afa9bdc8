/*
 * One callback per tappable part of the confirm-booking screen, plus back, cancel and dialog
 * answers; dialog answers are told apart by the tag the dialog was shown with, and the answer
 * comes with the button that was picked.
 */
package unnamed;

/**
 * What the confirm-booking screen tells its presenter.
 */
public interface ConfirmBookingCallback extends ViewPresenter<ConfirmBookingView> {

    void onAddDropoffClick();

    void onNotesClick();

    void onDropoffAddressClick();

    void onPaymentMethodsClick();

    void onCouponClick();

    void onVehicleClassClick();

    void onPickupTimeClick();

    void onConfirmClick();

    void onBack();

    void onCancelRequest();

    /**
     * The user picked the button in the dialog with the tag.
     */
    void onDialogButton(String tag, DialogButton button);
}
