package unnamed;

/**
 * The colors of the confirm-booking screen, pinned in res/values/public_booking.xml.
 */
public final class ColorIds {

    public static final int blank_button_pressed_background = fox.blank_button_pressed_background;
    public static final int confirm_booking_requesting_drivers_background_blur = fox.confirm_booking_requesting_drivers_background_blur;

    private ColorIds() {
    }
}
