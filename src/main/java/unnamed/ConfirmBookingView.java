/*
 * The setters a presenter drives the confirm-booking screen through, each replacing what one part
 * shows, and the two address rows it reads back as views. Visibility and content have separate
 * setters, so a presenter sets both for a part it shows. As an OrderView and DialogHost the screen
 * also takes the shared order-screen calls and shows the presenter's dialogs.
 */
package unnamed;

/**
 * The confirm-booking screen: the pickup and dropoff rows, the service class, payment, coupon,
 * pickup time, notes and trip info, the confirm button, the overlay shown while drivers are
 * requested, and the presenter's dialogs.
 */
public interface ConfirmBookingView extends OrderView, DialogHost {

    FavouriteItemView getPickupAddressView();

    FavouriteItemView getDropoffAddressView();

    /**
     * Shows or hides the overlay shown while drivers are requested, with its message.
     */
    void setRequestingDrivers(boolean isSearching, String message);

    void setAddDropoffVisible(boolean visible);

    /**
     * @param defined false when the text is the placeholder for notes not written yet
     */
    void setNotes(String notes, boolean defined);

    void setPickupTimeVisible(boolean visible);

    void setVehicleClassVisible(boolean visible);

    void setVehicleClass(String name, String subName, VehicleType vehicleType);

    void setPickupTime(String pickupTime);

    void setTripInfo(String tripInfo);

    void setPaymentMethod(String paymentMethod);

    /**
     * @param visible  whether a coupon applies to the booking
     * @param discount the coupon's discount; with currency null too, the coupon is not applied
     */
    void setCoupon(boolean visible, String discount, String currency);

    /**
     * The one setter that gates the confirm button; ConfirmClickListener separately drops taps
     * while drivers are being requested.
     */
    void setConfirmEnabled(boolean canConfirm);
}
