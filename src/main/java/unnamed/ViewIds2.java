package unnamed;

/**
 * The ids of the views of the confirm-booking and dropoff screens, as those screens name them: the
 * same ids as ViewIds.
 */
public final class ViewIds2 {

    public static final int confirm_booking_add_dropoff = ViewIds.confirm_booking_add_dropoff;
    public static final int confirm_booking_address_line = ViewIds.confirm_booking_address_line;
    public static final int confirm_booking_bottom_expander = ViewIds.confirm_booking_bottom_expander;
    public static final int confirm_booking_confirm_button = ViewIds.confirm_booking_confirm_button;
    public static final int confirm_booking_coupon = ViewIds.confirm_booking_coupon;
    public static final int confirm_booking_dropoff_address = ViewIds.confirm_booking_dropoff_address;
    public static final int confirm_booking_notes = ViewIds.confirm_booking_notes;
    public static final int confirm_booking_option_buttons_container = ViewIds.confirm_booking_option_buttons_container;
    public static final int confirm_booking_payment_methods = ViewIds.confirm_booking_payment_methods;
    public static final int confirm_booking_payment_methods_icon = ViewIds.confirm_booking_payment_methods_icon;
    public static final int confirm_booking_payment_methods_text = ViewIds.confirm_booking_payment_methods_text;
    public static final int confirm_booking_pickup_address = ViewIds.confirm_booking_pickup_address;
    public static final int confirm_booking_pickup_time = ViewIds.confirm_booking_pickup_time;
    public static final int confirm_booking_pickup_time_text = ViewIds.confirm_booking_pickup_time_text;
    public static final int confirm_booking_requesting_drivers = ViewIds.confirm_booking_requesting_drivers;
    public static final int confirm_booking_requesting_drivers_container = ViewIds.confirm_booking_requesting_drivers_container;
    public static final int confirm_booking_requesting_drivers_preloader = ViewIds.confirm_booking_requesting_drivers_preloader;
    public static final int confirm_booking_requesting_drivers_text = ViewIds.confirm_booking_requesting_drivers_text;
    public static final int confirm_booking_root_view = ViewIds.confirm_booking_root_view;
    public static final int confirm_booking_trip_info = ViewIds.confirm_booking_trip_info;
    public static final int confirm_booking_vehicle_class = ViewIds.confirm_booking_vehicle_class;
    public static final int confirm_booking_vehicle_class_image_view = ViewIds.confirm_booking_vehicle_class_image_view;
    public static final int confirm_booking_vehicle_class_name = ViewIds.confirm_booking_vehicle_class_name;
    public static final int confirm_booking_vehicle_class_sub_name = ViewIds.confirm_booking_vehicle_class_sub_name;
    public static final int coupon_round_view_currency = ViewIds.coupon_round_view_currency;
    public static final int coupon_round_view_discount = ViewIds.coupon_round_view_discount;
    public static final int coupon_round_view_title = ViewIds.coupon_round_view_title;
    public static final int toolbar = ViewIds.toolbar;
    public static final int toolbar_cancel = ViewIds.toolbar_cancel;
    public static final int dropoff_location_confirm = ViewIds.dropoff_location_confirm;
    public static final int dropoff_location_my_location = ViewIds.dropoff_location_my_location;
    public static final int dropoff_location_pin = ViewIds.dropoff_location_pin;
    public static final int dropoff_location_pin_container = ViewIds.dropoff_location_pin_container;
    public static final int edit_address_address_edit_container = ViewIds.edit_address_address_edit_container;
    public static final int edit_address_root = ViewIds.edit_address_root;
    public static final int map_fragment = ViewIds.map_fragment;

    private ViewIds2() {
    }
}
