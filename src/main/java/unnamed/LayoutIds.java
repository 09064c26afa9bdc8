/*
 * Holds a flat table of named int constants and nothing else: no method reads, writes or computes
 * them, so whatever they mean comes from the code that uses the names. Every value shares the
 * upper half 0x7F03 and differs only in its low 16 bits, which run as a dense index counting up
 * from 0x0000. Because each field is static, final and set from a literal, it is a compile-time
 * constant that javac copies into every class that refers to it. A changed value therefore reaches
 * those classes only after they are recompiled as well.
 */
package unnamed;

/**
 * Final, so no subclass can add or shadow an id; all members are static, so callers read them as
 * LayoutIds.name without ever needing an instance.
 */
public final class LayoutIds
{
	/**
	 * Index 0 gives the base value 0x7F030000 = 2130903040, and each later id is that base plus
	 * its index; for example, abc_alert_dialog_material at index 0x0A is 2130903050.
	 */
	public static final int abc_action_bar_title_item = 0x7F030000;
	public static final int abc_action_bar_up_container = 0x7F030001;
	public static final int abc_action_bar_view_list_nav_layout = 0x7F030002;
	public static final int abc_action_menu_item_layout = 0x7F030003;
	public static final int abc_action_menu_layout = 0x7F030004;
	public static final int abc_action_mode_bar = 0x7F030005;
	public static final int abc_action_mode_close_item_material = 0x7F030006;
	public static final int abc_activity_chooser_view = 0x7F030007;
	public static final int abc_activity_chooser_view_list_item = 0x7F030008;
	public static final int abc_alert_dialog_button_bar_material = 0x7F030009;
	public static final int abc_alert_dialog_material = 0x7F03000A;
	public static final int abc_dialog_title_material = 0x7F03000B;
	public static final int abc_expanded_menu_layout = 0x7F03000C;
	public static final int abc_list_menu_item_checkbox = 0x7F03000D;
	public static final int abc_list_menu_item_icon = 0x7F03000E;
	public static final int abc_list_menu_item_layout = 0x7F03000F;
	public static final int abc_list_menu_item_radio = 0x7F030010;
	public static final int abc_popup_menu_item_layout = 0x7F030011;
	public static final int abc_screen_content_include = 0x7F030012;
	public static final int abc_screen_simple = 0x7F030013;
	public static final int abc_screen_simple_overlay_action_mode = 0x7F030014;
	public static final int abc_screen_toolbar = 0x7F030015;
	public static final int abc_search_dropdown_item_icons_2line = 0x7F030016;
	public static final int abc_search_view = 0x7F030017;
	public static final int abc_select_dialog_material = 0x7F030018;
	/**
	 * Nothing in the class maps a value back to its name, so a raw number must be traced by hand:
	 * 2130903065 minus the base 2130903040 is 25 = 0x19, which lands here on
	 * action_list_dialog_button_destructive.
	 */
	public static final int action_list_dialog_button_destructive = 0x7F030019;
	public static final int action_list_dialog_button_negative = 0x7F03001A;
	public static final int action_list_dialog_button_positive = 0x7F03001B;
	public static final int action_list_dialog_frame = 0x7F03001C;
	public static final int activity_navigation_bar_frame = 0x7F03001D;
	public static final int activity_side_menu_frame = 0x7F03001E;
	public static final int activity_side_menu_toolbar_frame = 0x7F03001F;
	public static final int activity_toolbar_frame = 0x7F030020;
	public static final int add_credit_card = 0x7F030021;
	public static final int address_button = 0x7F030022;
	public static final int address_view = 0x7F030023;
	/**
	 * Declared before the four button ids but holds index 0x28, one past them, so source order and
	 * numeric order part here. The buttons take 0x24 through 0x27, and finding a neighbouring or
	 * free value means reading the hex rather than counting declarations.
	 */
	public static final int alert_dialog_frame = 0x7F030028;
	public static final int alert_dialog_button_destructive = 0x7F030024;
	public static final int alert_dialog_button_negative = 0x7F030025;
	public static final int alert_dialog_button_neutral = 0x7F030026;
	public static final int alert_dialog_button_positive = 0x7F030027;
	/**
	 * Resumes straight after alert_dialog_frame's 0x28, so the swap above leaves neither a gap nor
	 * a duplicate anywhere in 0x24 through 0x29.
	 */
	public static final int alert_dialog_item = 0x7F030029;

	public static final int alert_dialog_list_view = 0x7F03002A;
	public static final int alert_dialog_message = 0x7F03002B;
	public static final int alert_dialog_multichoice = 0x7F03002C;
	public static final int alert_dialog_progress_view = 0x7F03002D;
	public static final int alert_dialog_singlechoice = 0x7F03002E;
	public static final int auth = 0x7F03002F;
	public static final int change_card_list_item = 0x7F030030;
	/**
	 * The four names from here through 0x34 carry a library-style prefix, yet they draw from the
	 * same index sequence as every other layout id here; no separate block of values is set aside
	 * for them.
	 */
	public static final int com_facebook_activity_layout = 0x7F030031;
	public static final int com_facebook_device_auth_dialog_fragment = 0x7F030032;
	public static final int com_facebook_login_fragment = 0x7F030033;
	public static final int com_facebook_tooltip_bubble = 0x7F030034;
	public static final int confirm_booking = 0x7F030035;
	public static final int confirm_booking_address_view = 0x7F030036;
	public static final int coupon_round_view = 0x7F030037;
	public static final int credit_card_list = 0x7F030038;
	public static final int date_time_picker = 0x7F030039;
	public static final int demo_round_view = 0x7F03003A;
	public static final int dropoff_edit_address = 0x7F03003B;
	public static final int dropoff_edit_address_hint_item = 0x7F03003C;
	public static final int dropoff_edit_address_input = 0x7F03003D;
	public static final int edit_address = 0x7F03003E;
	public static final int edit_address_enter_place_name = 0x7F03003F;
	public static final int edit_address_header_item = 0x7F030040;
	public static final int edit_address_hint_item = 0x7F030041;
	public static final int edit_address_no_hints_item = 0x7F030042;
	public static final int edit_phone = 0x7F030043;
	public static final int fares = 0x7F030044;
	public static final int fares_header_view = 0x7F030045;
	public static final int fares_info_view = 0x7F030046;
	public static final int fares_list_item_divider = 0x7F030047;
	public static final int fares_sub_info_view = 0x7F030048;
	public static final int future_order = 0x7F030049;
	public static final int get_in_touch = 0x7F03004A;
	public static final int get_in_touch_item = 0x7F03004B;
	public static final int get_in_touch_social = 0x7F03004C;
	public static final int horizontal_divider = 0x7F03004D;
	public static final int join_referral = 0x7F03004E;
	public static final int join_referral_status = 0x7F03004F;
	public static final int launcher = 0x7F030050;
	public static final int listactivity = 0x7F030051;
	public static final int map_google = 0x7F030052;
	public static final int messenger_button_send_blue_large = 0x7F030053;
	public static final int messenger_button_send_blue_round = 0x7F030054;
	public static final int messenger_button_send_blue_small = 0x7F030055;
	public static final int messenger_button_send_white_large = 0x7F030056;
	public static final int messenger_button_send_white_round = 0x7F030057;
	public static final int messenger_button_send_white_small = 0x7F030058;
	public static final int notes = 0x7F030059;
	public static final int notification_media_action = 0x7F03005A;
	public static final int notification_media_cancel_action = 0x7F03005B;
	public static final int notification_template_big_media = 0x7F03005C;
	public static final int notification_template_big_media_narrow = 0x7F03005D;
	public static final int notification_template_lines = 0x7F03005E;
	public static final int notification_template_media = 0x7F03005F;
	public static final int notification_template_part_chronometer = 0x7F030060;
	public static final int notification_template_part_time = 0x7F030061;
	public static final int order_list = 0x7F030062;
	public static final int order_list_header = 0x7F030063;
	public static final int order_list_item = 0x7F030064;
	public static final int order_list_progress = 0x7F030065;
	public static final int passenger_avatar = 0x7F030066;
	public static final int passenger_trip_card = 0x7F030067;
	public static final int payment_list_item = 0x7F030068;
	public static final int pickup_location = 0x7F030069;
	public static final int pickup_location_address_view = 0x7F03006A;
	public static final int pickup_time = 0x7F03006B;
	public static final int pickup_time_day_wheel_item = 0x7F03006C;
	public static final int pickup_time_wheel_item = 0x7F03006D;
	public static final int production_round_view = 0x7F03006E;
	public static final int recent_order = 0x7F03006F;
	public static final int region_picker = 0x7F030070;
	public static final int region_picker_list_item = 0x7F030071;
	public static final int run_order = 0x7F030072;
	public static final int run_order_driver_info_widget = 0x7F030073;
	/**
	 * Being compile-time constants, these ids can serve as case labels in a switch; if two fields
	 * ever shared a value, such a switch would stop compiling with a duplicate-label error, which
	 * makes a clash visible early.
	 */
	public static final int select_dialog_item_material = 0x7F030074;
	public static final int select_dialog_multichoice_material = 0x7F030075;
	public static final int select_dialog_singlechoice_material = 0x7F030076;
	public static final int select_vehicle_class = 0x7F030077;
	public static final int select_vehicle_class_list_item = 0x7F030078;
	public static final int select_vehicle_class_list_item_payment_method = 0x7F030079;
	public static final int sidemenu_edit_profile = 0x7F03007A;
	public static final int sidemenu_get_in_touch = 0x7F03007B;
	public static final int sidemenu_profile = 0x7F03007C;
	public static final int sidemenu_profileitem = 0x7F03007D;
	public static final int sidemenu_promo = 0x7F03007E;
	public static final int sidemenu_trips = 0x7F03007F;
	public static final int sidemenu_wallet = 0x7F030080;
	public static final int sign_in = 0x7F030081;
	public static final int sign_in_image_demo_prod_image = 0x7F030082;
	public static final int sms_code = 0x7F030083;
	public static final int spinner_item = 0x7F030084;
	public static final int support_simple_spinner_dropdown_item = 0x7F030085;
	public static final int tips = 0x7F030086;
	public static final int tips_wheel_item = 0x7F030087;
	public static final int toolbar = 0x7F030088;
	public static final int trip_details = 0x7F030089;
	public static final int trip_details_waypoint_widget = 0x7F03008A;
	public static final int trip_summary = 0x7F03008B;
	public static final int trip_summary_detailed_summary = 0x7F03008C;
	public static final int trip_summary_enter_cvv_dialog = 0x7F03008D;
	public static final int trip_summary_info_row_widget = 0x7F03008E;
	public static final int trip_summary_total_info = 0x7F03008F;
	public static final int trip_summary_total_info_arrow = 0x7F030090;
	public static final int two_section_container_widget = 0x7F030091;
	public static final int two_sections_widget = 0x7F030092;
	//user stuff
	public static final int user_avatar = 0x7F030093;
	/**
	 * Continues the same index after the user stuff marker above. That marker only groups names
	 * for readers and does not start a new range, so user_avatar is simply 0x93, one past
	 * two_sections_widget at 0x92.
	 */
	public static final int user_info = 0x7F030094;
	public static final int user_panel = 0x7F030095;
	public static final int wallet = 0x7F030096;
	public static final int wallet_item_base = 0x7F030097;
	public static final int wallet_item_cash = 0x7F030098;
	public static final int wallet_item_coupon = 0x7F030099;
	public static final int wallet_item_credit_card = 0x7F03009A;
	public static final int wallet_item_inactive_view = 0x7F03009B;
	public static final int wallet_item_referral = 0x7F03009C;
	public static final int wallet_item_terminal = 0x7F03009D;
	/**
	 * Holds index 0x9E, second to last. A further id placed after working_teaser would take 0xA0 =
	 * 160, giving 2130903200, which still fits inside the 0x7F03 upper half because the low 16
	 * bits go up to 0xFFFF.
	 */
	public static final int waypoint_widget = 0x7F03009E;
	/**
	 * ViewIds also has a working_teaser field, with a different value.
	 *
	 * Last entry, index 0x9F = 159, so the class holds 160 ids, from 2130903040 through
	 * 2130903199. Keeping the order means a name inserted earlier shifts every later value by one.
	 */
	public static final int working_teaser = 0x7F03009F;
}
