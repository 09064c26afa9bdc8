/*
 * Gives a fixed int name to each color resource ID, so code can refer to a color entry by constant
 * instead of by raw number. The class has no methods and no mutable state: every member is a
 * public static final int. A caller reads a field and uses it as a key into the compiled resource
 * table, which holds the actual color. Each value uses the 0xPPTTEEEE layout with package byte
 * 0x7f and type byte 0x0c, so entries differ only in their low 16 bits. Fields are listed
 * alphabetically, but entry indices follow their own order, so neither order can be inferred from
 * the other.
 */
package unnamed;

/**
 * Every field is a constant expression, so each can serve as a case label in a switch statement,
 * and two equal values used as labels in one switch would not compile. The values must therefore
 * stay distinct. The shared 0x7f0c prefix keeps every value between 0x7f0c0000 and 0x7f0cffff, so
 * each one is a positive int.
 */
public final class ColorResources {
	/**
	 * Entry 0x014c is near the top of the index range and heads the list only because of its name.
	 * The next field is 0x014d, but abc_input_method_navigation_guard, three fields later, drops
	 * to 0x0008.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 0x7f0c014c;
	public static final int abc_background_cache_hint_selector_material_light = 0x7f0c014d;
	public static final int abc_color_highlight_material = 0x7f0c014e;
	/**
	 * Index 0x0008 sits among neighbours in the 0x014c to 0x0155 range, so sorting these fields by
	 * name and by value gives different orders. Code that assumes adjacent names have adjacent IDs
	 * will pick the wrong entry.
	 */
	public static final int abc_input_method_navigation_guard = 0x7f0c0008;
	public static final int abc_primary_text_disable_only_material_dark = 0x7f0c014f;
	public static final int abc_primary_text_disable_only_material_light = 0x7f0c0150;
	public static final int abc_primary_text_material_dark = 0x7f0c0151;
	public static final int abc_primary_text_material_light = 0x7f0c0152;
	/**
	 * The unsuffixed abc_search_url_text is 0x0153, while the _normal, _pressed and _selected
	 * variants that follow are 0x0009, 0x000a and 0x000b. A shared name prefix does not mean
	 * neighbouring IDs, so each variant has to be read from its own constant.
	 */
	public static final int abc_search_url_text = 0x7f0c0153;
	public static final int abc_search_url_text_normal = 0x7f0c0009;
	public static final int abc_search_url_text_pressed = 0x7f0c000a;
	public static final int abc_search_url_text_selected = 0x7f0c000b;
	public static final int abc_secondary_text_material_dark = 0x7f0c0154;
	public static final int abc_secondary_text_material_light = 0x7f0c0155;
	/**
	 * Worked value: 0x7f0c000d is 0x7f0c0000, which is 2131492864, plus entry 13, giving
	 * 2131492877. This _dark and _light pair takes the consecutive indices 0x000c and 0x000d.
	 */
	public static final int accent_material_dark = 0x7f0c000c;
	public static final int accent_material_light = 0x7f0c000d;
	public static final int background_floating_material_dark = 0x7f0c0012;
	public static final int background_floating_material_light = 0x7f0c0013;
	public static final int background_material_dark = 0x7f0c0014;
	public static final int background_material_light = 0x7f0c0015;
	/**
	 * Indices are not consecutive across the class. black_50_opacity is 0x0016 and the next field
	 * is 0x0018, and accent_material_light at 0x000d is followed by 0x0012. An entry's index
	 * therefore cannot be computed from its neighbour's.
	 */
	public static final int black_50_opacity = 0x7f0c0016;
	public static final int bright_foreground_disabled_material_dark = 0x7f0c0018;
	public static final int bright_foreground_disabled_material_light = 0x7f0c0019;
	public static final int bright_foreground_inverse_material_dark = 0x7f0c001a;
	public static final int bright_foreground_inverse_material_light = 0x7f0c001b;
	public static final int bright_foreground_material_dark = 0x7f0c001c;
	public static final int bright_foreground_material_light = 0x7f0c001d;
	public static final int button_material_dark = 0x7f0c0027;
	public static final int button_material_light = 0x7f0c0028;
	public static final int cardview_dark_background = 0x7f0c002f;
	public static final int cardview_light_background = 0x7f0c0030;
	public static final int cardview_shadow_end_color = 0x7f0c0031;
	public static final int cardview_shadow_start_color = 0x7f0c0032;
	/**
	 * From color_action_bar at 0x0033 through color_yellow_pressed at 0x0090, the values rise by
	 * exactly one per field in listing order. That makes 94 fields in a row whose alphabetical
	 * order and index order agree.
	 */
	public static final int color_action_bar = 0x7f0c0033;
	public static final int color_action_bar_separator_end = 0x7f0c0034;
	public static final int color_action_bar_separator_start = 0x7f0c0035;
	public static final int color_action_bar_start = 0x7f0c0036;
	public static final int color_action_bar_text = 0x7f0c0037;
	public static final int color_action_bar_text_shadow = 0x7f0c0038;
	public static final int color_activated_accent = 0x7f0c0039;
	public static final int color_activated_accent_start = 0x7f0c003a;
	public static final int color_activated_accent_stroke = 0x7f0c003b;
	public static final int color_attention_button = 0x7f0c003c;
	public static final int color_attention_button_pressed = 0x7f0c003d;
	public static final int color_attention_button_pressed_start = 0x7f0c003e;
	public static final int color_attention_button_start = 0x7f0c003f;
	public static final int color_background = 0x7f0c0040;
	public static final int color_background_lower = 0x7f0c0041;
	public static final int color_button_disabled = 0x7f0c0042;
	public static final int color_button_disabled_selected = 0x7f0c0043;
	public static final int color_button_disabled_selected_stroke = 0x7f0c0044;
	public static final int color_button_normal = 0x7f0c0045;
	public static final int color_button_normal_start = 0x7f0c0046;
	public static final int color_button_normal_stroke = 0x7f0c0047;
	public static final int color_button_pressed = 0x7f0c0048;
	public static final int color_button_pressed_start = 0x7f0c0049;
	public static final int color_button_pressed_stroke = 0x7f0c004a;
	public static final int color_button_selected = 0x7f0c004b;
	public static final int color_button_selected_stroke = 0x7f0c004c;
	public static final int color_edit_highlight = 0x7f0c004d;
	public static final int color_edit_hint = 0x7f0c004e;
	public static final int color_edit_text = 0x7f0c004f;
	public static final int color_edit_text_rounded_boundary = 0x7f0c0050;
	public static final int color_edit_text_rounded_boundary_hint = 0x7f0c0051;
	public static final int color_flat_button_normal = 0x7f0c0052;
	public static final int color_flat_button_normal_start = 0x7f0c0053;
	public static final int color_flat_button_normal_stroke = 0x7f0c0054;
	public static final int color_go_blue_button = 0x7f0c0055;
	public static final int color_go_blue_button_stroke = 0x7f0c0056;
	public static final int color_go_button = 0x7f0c0057;
	public static final int color_go_button_start = 0x7f0c0058;
	public static final int color_go_button_stroke = 0x7f0c0059;
	public static final int color_go_button_text = 0x7f0c005a;
	public static final int color_green_dark = 0x7f0c005b;
	public static final int color_green_disabled = 0x7f0c005c;
	public static final int color_green_normal = 0x7f0c005d;
	public static final int color_green_pressed = 0x7f0c005e;
	public static final int color_highlight_button = 0x7f0c005f;
	public static final int color_highlight_button_start = 0x7f0c0060;
	public static final int color_highlight_button_stroke = 0x7f0c0061;
	public static final int color_highlight_button_subtext = 0x7f0c0062;
	public static final int color_highlight_button_text = 0x7f0c0063;
	public static final int color_horizontal_separator = 0x7f0c0064;
	public static final int color_main_yellow_button_text = 0x7f0c0065;
	public static final int color_maps_button = 0x7f0c0066;
	public static final int color_maps_button_separator = 0x7f0c0067;
	public static final int color_maps_indicator_driver_working_radius_fill = 0x7f0c0068;
	public static final int color_maps_indicator_driver_working_radius_stroke = 0x7f0c0069;
	public static final int color_maps_indicator_me_fill = 0x7f0c006a;
	public static final int color_maps_indicator_me_stroke = 0x7f0c006b;
	public static final int color_maps_indicator_party_fill = 0x7f0c006c;
	public static final int color_maps_indicator_party_stroke = 0x7f0c006d;
	public static final int color_maps_route = 0x7f0c006e;
	public static final int color_navigation_bar_button_text = 0x7f0c006f;
	public static final int color_navigation_bar_separator_end = 0x7f0c0070;
	public static final int color_navigation_bar_separator_start = 0x7f0c0071;
	public static final int color_orange = 0x7f0c0072;
	public static final int color_payment_status_success = 0x7f0c0073;
	public static final int color_payment_status_text = 0x7f0c0074;
	public static final int color_payment_status_waiting_text = 0x7f0c0075;
	public static final int color_screen_button_disabled_selected = 0x7f0c0076;
	public static final int color_status_bar = 0x7f0c0077;
	public static final int color_status_bar_shadow = 0x7f0c0078;
	public static final int color_status_bar_start = 0x7f0c0079;
	public static final int color_status_bar_stroke = 0x7f0c007a;
	public static final int color_sticky_list_header_dark = 0x7f0c007b;
	public static final int color_sticky_list_header_dark_blue = 0x7f0c007c;
	public static final int color_sticky_list_header_green = 0x7f0c007d;
	public static final int color_sticky_list_header_green_dark = 0x7f0c007e;
	public static final int color_text = 0x7f0c007f;
	public static final int color_text_dark_gray = 0x7f0c0080;
	public static final int color_text_gray = 0x7f0c0081;
	public static final int color_text_hint = 0x7f0c0082;
	public static final int color_text_lower_background = 0x7f0c0083;
	public static final int color_text_no_jobs = 0x7f0c0084;
	public static final int color_text_opacity_60 = 0x7f0c0085;
	public static final int color_text_warning = 0x7f0c0086;
	public static final int color_transaction_history_header = 0x7f0c0087;
	public static final int color_trip_button_main_green_normal = 0x7f0c0088;
	public static final int color_trip_button_main_green_pressed = 0x7f0c0089;
	public static final int color_trip_secondary_button_normal = 0x7f0c008a;
	public static final int color_trip_secondary_button_pressed = 0x7f0c008b;
	public static final int color_trip_waiting_for_payment_background = 0x7f0c008c;
	public static final int color_white = 0x7f0c008d;
	public static final int color_yellow_light = 0x7f0c008e;
	public static final int color_yellow_normal = 0x7f0c008f;
	public static final int color_yellow_pressed = 0x7f0c0090;
	/**
	 * The com_facebook_ fields continue straight on from that run, at 0x0091 through 0x00a2, apart
	 * from the two exceptions below.
	 */
	public static final int com_facebook_blue = 0x7f0c0091;
	public static final int com_facebook_button_background_color = 0x7f0c0092;
	public static final int com_facebook_button_background_color_disabled = 0x7f0c0093;
	public static final int com_facebook_button_background_color_focused = 0x7f0c0094;
	public static final int com_facebook_button_background_color_focused_disabled = 0x7f0c0095;
	public static final int com_facebook_button_background_color_pressed = 0x7f0c0096;
	public static final int com_facebook_button_background_color_selected = 0x7f0c0097;
	public static final int com_facebook_button_border_color_focused = 0x7f0c0098;
	public static final int com_facebook_button_login_silver_background_color = 0x7f0c0099;
	public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f0c009a;
	public static final int com_facebook_button_send_background_color = 0x7f0c009b;
	public static final int com_facebook_button_send_background_color_pressed = 0x7f0c009c;
	/**
	 * com_facebook_button_text_color at 0x0158 and, further down,
	 * com_facebook_send_button_text_color at 0x0159 sit in the high range that starts at 0x014c,
	 * well away from the other com_facebook_ entries.
	 */
	public static final int com_facebook_button_text_color = 0x7f0c0158;
	public static final int com_facebook_device_auth_text = 0x7f0c009d;
	public static final int com_facebook_likeboxcountview_border_color = 0x7f0c009e;
	public static final int com_facebook_likeboxcountview_text_color = 0x7f0c009f;
	public static final int com_facebook_likeview_text_color = 0x7f0c00a0;
	public static final int com_facebook_messenger_blue = 0x7f0c00a1;
	public static final int com_facebook_send_button_text_color = 0x7f0c0159;
	public static final int com_facebook_share_button_text_color = 0x7f0c00a2;
	public static final int common_google_signin_btn_text_dark = 0x7f0c015a;
	/**
	 * This field holds 0x7f0c0000: entry 0 and the smallest value in the class, 2131492864. Its
	 * _disabled, _focused and _pressed siblings take entries 1 to 3, and the light variants take 4
	 * to 7. The unsuffixed _dark and _light names sit at 0x015a and 0x015b instead.
	 */
	public static final int common_google_signin_btn_text_dark_default = 0x7f0c0000;
	public static final int common_google_signin_btn_text_dark_disabled = 0x7f0c0001;
	public static final int common_google_signin_btn_text_dark_focused = 0x7f0c0002;
	public static final int common_google_signin_btn_text_dark_pressed = 0x7f0c0003;
	public static final int common_google_signin_btn_text_light = 0x7f0c015b;
	public static final int common_google_signin_btn_text_light_default = 0x7f0c0004;
	public static final int common_google_signin_btn_text_light_disabled = 0x7f0c0005;
	public static final int common_google_signin_btn_text_light_focused = 0x7f0c0006;
	public static final int common_google_signin_btn_text_light_pressed = 0x7f0c0007;
	/**
	 * The tint at 0x015c closes the short high-range run 0x015a to 0x015c formed by the three
	 * common_google_signin_btn_ names that have no state suffix.
	 */
	public static final int common_google_signin_btn_tint = 0x7f0c015c;
	public static final int demo_round_view_background_disable = 0x7f0c00ab;
	public static final int demo_round_view_background_normal = 0x7f0c00ac;
	public static final int dim_foreground_disabled_material_dark = 0x7f0c00ad;
	public static final int dim_foreground_disabled_material_light = 0x7f0c00ae;
	public static final int dim_foreground_material_dark = 0x7f0c00af;
	public static final int dim_foreground_material_light = 0x7f0c00b0;
	public static final int edit_text_wrong = 0x7f0c00ba;
	public static final int flat_button_text = 0x7f0c015f;
	public static final int foreground_material_dark = 0x7f0c00bb;
	public static final int foreground_material_light = 0x7f0c00bc;
	public static final int go_blue_button_text = 0x7f0c0160;
	public static final int go_button_text = 0x7f0c0161;
	public static final int gray_link_color = 0x7f0c0163;
	public static final int highlight_button_text = 0x7f0c0164;
	public static final int highlighted_text_material_dark = 0x7f0c00c1;
	public static final int highlighted_text_material_light = 0x7f0c00c2;
	public static final int hint_foreground_material_dark = 0x7f0c00c3;
	public static final int hint_foreground_material_light = 0x7f0c00c4;
	public static final int material_blue_grey_800 = 0x7f0c00d7;
	public static final int material_blue_grey_900 = 0x7f0c00d8;
	public static final int material_blue_grey_950 = 0x7f0c00d9;
	public static final int material_deep_teal_200 = 0x7f0c00da;
	public static final int material_deep_teal_500 = 0x7f0c00db;
	public static final int material_grey_100 = 0x7f0c00dc;
	public static final int material_grey_300 = 0x7f0c00dd;
	/**
	 * The material_grey_ names are ordered by character, not by number, so material_grey_50 at
	 * 0x00de follows material_grey_300 at 0x00dd because '5' sorts after '3'. Indices follow that
	 * listing and rise by one from material_blue_grey_800 at 0x00d7 to material_grey_900 at
	 * 0x00e2.
	 */
	public static final int material_grey_50 = 0x7f0c00de;
	public static final int material_grey_600 = 0x7f0c00df;
	public static final int material_grey_800 = 0x7f0c00e0;
	public static final int material_grey_850 = 0x7f0c00e1;
	public static final int material_grey_900 = 0x7f0c00e2;
	public static final int new_color_button_disabled_green = 0x7f0c00e3;
	public static final int new_color_button_disabled_text = 0x7f0c00e4;
	public static final int new_color_button_normal_green = 0x7f0c00e5;
	public static final int new_color_button_normal_text = 0x7f0c00e6;
	public static final int new_color_button_pressed_green = 0x7f0c00e7;
	public static final int new_color_text_error_red = 0x7f0c00e8;
	public static final int new_color_text_success_green = 0x7f0c00e9;
	/**
	 * offer_accept_add, offer_accept_mul, offer_bid_add and offer_bid_mul take the consecutive
	 * entries 0x00ea to 0x00ed. Like every field here they are IDs only; the values they name live
	 * in the resource table, not in this class.
	 */
	public static final int offer_accept_add = 0x7f0c00ea;
	public static final int offer_accept_mul = 0x7f0c00eb;
	public static final int offer_bid_add = 0x7f0c00ec;
	public static final int offer_bid_mul = 0x7f0c00ed;
	public static final int orange = 0x7f0c00ee;
	public static final int orange_10_opacity = 0x7f0c00ef;
	/**
	 * The value jumps from orange_10_opacity at 0x00ef to 0x00f3, so 0x00f0 to 0x00f2 have no name
	 * in this class.
	 */
	public static final int orange_80_opacity = 0x7f0c00f3;
	public static final int orange_dark = 0x7f0c00f4;
	/**
	 * payout_action_bar_text_color_selector at 0x0167 and payout_edit_text_color_selector at
	 * 0x0168 lie in the high range. The two payout_color_ fields listed between them are 0x00f7
	 * and 0x00f8.
	 */
	public static final int payout_action_bar_text_color_selector = 0x7f0c0167;
	public static final int payout_color_action_bar_text_disabled = 0x7f0c00f7;
	public static final int payout_color_edit_text_disabled = 0x7f0c00f8;
	public static final int payout_edit_text_color_selector = 0x7f0c0168;
	public static final int primary_dark_material_dark = 0x7f0c00fe;
	public static final int primary_dark_material_light = 0x7f0c00ff;
	public static final int primary_material_dark = 0x7f0c0100;
	public static final int primary_material_light = 0x7f0c0101;
	public static final int primary_text_default_material_dark = 0x7f0c0102;
	public static final int primary_text_default_material_light = 0x7f0c0103;
	public static final int primary_text_disabled_material_dark = 0x7f0c0104;
	public static final int primary_text_disabled_material_light = 0x7f0c0105;
	public static final int production_round_view_background_disable = 0x7f0c0106;
	public static final int production_round_view_background_normal = 0x7f0c0107;
	public static final int ripple_material_dark = 0x7f0c0108;
	public static final int ripple_material_light = 0x7f0c0109;
	public static final int secondary_text_default_material_dark = 0x7f0c010e;
	public static final int secondary_text_default_material_light = 0x7f0c010f;
	public static final int secondary_text_disabled_material_dark = 0x7f0c0110;
	public static final int secondary_text_disabled_material_light = 0x7f0c0111;
	public static final int shadow_frame_layout_default_shadow_color = 0x7f0c0116;
	public static final int sidemenu_drawer_toggle_background = 0x7f0c0118;
	public static final int switch_thumb_disabled_material_dark = 0x7f0c011d;
	public static final int switch_thumb_disabled_material_light = 0x7f0c011e;
	/**
	 * At 0x7f0c016b, this is the largest value in the class: entry 363, or 2131492864 plus 363,
	 * which is 2131493227. That index is far below 0xffff, the most the 16-bit entry field can
	 * hold.
	 */
	public static final int switch_thumb_material_dark = 0x7f0c016a;
	public static final int switch_thumb_material_light = 0x7f0c016b;
	public static final int switch_thumb_normal_material_dark = 0x7f0c011f;
	public static final int switch_thumb_normal_material_light = 0x7f0c0120;
	/**
	 * Despite the name, 0x7f0c0134 is a resource ID, not the color value 0. Read as an ARGB int,
	 * its top byte 0x7f would be taken as alpha, so it has to be resolved through the resource
	 * table before it is drawn.
	 */
	public static final int transparent = 0x7f0c0134;
	/**
	 * At 0x0135, this is the highest index outside the high range that begins at 0x014c.
	 */
	public static final int trip_payment_status_error = 0x7f0c0135;
}
