package unnamed;

/**
 * String ids of the confirm-booking screen, pinned in res/values/public_booking.xml.
 */
public final class StringIds {

    public static final int ConfirmBooking_Coupon_Title_NotApplied = 0x7F060500;
    public static final int General_CouponRoundView_Title = 0x7F060501;

    private StringIds() {
    }
}
