/*
 * Gives each name a distinct int in the range 2131492864 through 2131493227. The 364 values fill
 * that range with no gap and no repeat. They fall into four blocks, and within each block the
 * values count up by one in name order. Nothing here computes, checks or maps a value back to its
 * name; callers read the fields directly. Because every value is a distinct compile-time constant,
 * the fields can serve as switch case labels. The compiler would reject a switch that listed two
 * fields sharing a value.
 */
package unnamed;

/**
 * Holds only int constants keyed by name; it has no methods and no state. Every field is static
 * final with a literal value, so Java inlines it into each class that reads it. After changing a
 * value here, every class that uses it must be recompiled, or it keeps the old number.
 */
public final class ColorIds {
    /**
     * The fields are listed alphabetically, but values do not follow that order. This field opens
     * the highest block, 2131493196 through 2131493227 (32 values). Its members are spread through
     * the alphabetical list, such as the abc_*_material entries, the *_button_text_color entries,
     * link_color, the payout_*_selector entries and switch_thumb_material_*. A value's rank cannot
     * be inferred from a name's position in the list.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131493196;
    public static final int abc_background_cache_hint_selector_material_light = 2131493197;
    /**
     * With the two fields above, this takes 2131493196, 2131493197 and 2131493198, the first three
     * values of the highest block. The block's next value, 2131493199, skips the lower-block field
     * below and goes to abc_primary_text_disable_only_material_dark.
     */
    public static final int abc_color_highlight_material = 2131493198;
    /**
     * This and the three abc_search_url_text_* variants take 2131492872 through 2131492875. They
     * sit just above the lowest block and below accent_material_dark at 2131492876. Related names
     * are not grouped by value: abc_search_url_text itself is 2131493203, in the highest block.
     */
    public static final int abc_input_method_navigation_guard = 2131492872;
    /**
     * The four abc_primary_text_* fields continue the highest block at 2131493199 through
     * 2131493202. The abc_input_method_navigation_guard field above belongs to a lower block and
     * does not break that count.
     */
    public static final int abc_primary_text_disable_only_material_dark = 2131493199;
    public static final int abc_primary_text_disable_only_material_light = 2131493200;
    public static final int abc_primary_text_material_dark = 2131493201;
    public static final int abc_primary_text_material_light = 2131493202;
    /**
     * The plain abc_search_url_text is far from its _normal, _pressed and _selected variants in
     * value (2131493203 against 2131492873 to 2131492875). Do not compute one from another by
     * offset.
     */
    public static final int abc_search_url_text = 2131493203;
    public static final int abc_search_url_text_normal = 2131492873;
    public static final int abc_search_url_text_pressed = 2131492874;
    public static final int abc_search_url_text_selected = 2131492875;
    /**
     * abc_secondary_text_material_dark and _light take 2131493204 and 2131493205, right after
     * abc_search_url_text at 2131493203. The highest block keeps rising by one in name order even
     * where lower-block names sit between its members.
     */
    public static final int abc_secondary_text_material_dark = 2131493204;
    public static final int abc_secondary_text_material_light = 2131493205;
    /**
     * The main run starts here at 2131492876 and rises by exactly one per field, in alphabetical
     * order, to white_90_opacity at 2131493195. That is 320 consecutive values. Fields from the
     * lower and higher blocks interleave with this run by name but do not break its count.
     */
    public static final int accent_material_dark = 2131492876;
    public static final int accent_material_light = 2131492877;
    public static final int action_list_dialog_background = 2131492878;
    public static final int address_button_background = 2131492879;
    public static final int address_button_pressed_background = 2131492880;
    /**
     * address_button_text_color, at 2131493206, is the highest block's next member. The main run
     * steps over it, going from address_button_pressed_background at 2131492880 to app_background
     * at 2131492881.
     */
    public static final int address_button_text_color = 2131493206;
    public static final int app_background = 2131492881;
    /**
     * attention_button_text_color takes 2131493207. button_attention, a few names down, is
     * 2131492894, and color_attention_button is 2131492924; names built from the same words do not
     * share a block or a neighborhood of values.
     */
    public static final int attention_button_text_color = 2131493207;
    public static final int background_floating_material_dark = 2131492882;
    public static final int background_floating_material_light = 2131492883;
    public static final int background_material_dark = 2131492884;
    public static final int background_material_light = 2131492885;
    public static final int black_50_opacity = 2131492886;
    public static final int blank_button_pressed_background = 2131492887;
    public static final int bright_foreground_disabled_material_dark = 2131492888;
    public static final int bright_foreground_disabled_material_light = 2131492889;
    public static final int bright_foreground_inverse_material_dark = 2131492890;
    public static final int bright_foreground_inverse_material_light = 2131492891;
    public static final int bright_foreground_material_dark = 2131492892;
    public static final int bright_foreground_material_light = 2131492893;
    public static final int button_attention = 2131492894;
    public static final int button_attention_disabled = 2131492895;
    public static final int button_attention_pressed = 2131492896;
    public static final int button_destructive = 2131492897;
    public static final int button_destructive_disabled = 2131492898;
    public static final int button_destructive_pressed = 2131492899;
    public static final int button_google_border = 2131492900;
    public static final int button_google_border_disabled = 2131492901;
    public static final int button_google_pressed = 2131492902;
    public static final int button_material_dark = 2131492903;
    public static final int button_material_light = 2131492904;
    public static final int button_ordinary = 2131492905;
    public static final int button_ordinary_disabled = 2131492906;
    public static final int button_ordinary_pressed = 2131492907;
    public static final int button_secondary_border = 2131492908;
    public static final int button_secondary_disabled_border = 2131492909;
    public static final int button_secondary_pressed_background = 2131492910;
    public static final int cardview_dark_background = 2131492911;
    public static final int cardview_light_background = 2131492912;
    public static final int cardview_shadow_end_color = 2131492913;
    public static final int cardview_shadow_start_color = 2131492914;
    public static final int color_action_bar = 2131492915;
    public static final int color_action_bar_separator_end = 2131492916;
    public static final int color_action_bar_separator_start = 2131492917;
    public static final int color_action_bar_start = 2131492918;
    public static final int color_action_bar_text = 2131492919;
    public static final int color_action_bar_text_shadow = 2131492920;
    public static final int color_activated_accent = 2131492921;
    public static final int color_activated_accent_start = 2131492922;
    public static final int color_activated_accent_stroke = 2131492923;
    public static final int color_attention_button = 2131492924;
    public static final int color_attention_button_pressed = 2131492925;
    public static final int color_attention_button_pressed_start = 2131492926;
    public static final int color_attention_button_start = 2131492927;
    public static final int color_background = 2131492928;
    public static final int color_background_lower = 2131492929;
    public static final int color_button_disabled = 2131492930;
    public static final int color_button_disabled_selected = 2131492931;
    public static final int color_button_disabled_selected_stroke = 2131492932;
    public static final int color_button_normal = 2131492933;
    public static final int color_button_normal_start = 2131492934;
    public static final int color_button_normal_stroke = 2131492935;
    public static final int color_button_pressed = 2131492936;
    public static final int color_button_pressed_start = 2131492937;
    public static final int color_button_pressed_stroke = 2131492938;
    public static final int color_button_selected = 2131492939;
    public static final int color_button_selected_stroke = 2131492940;
    public static final int color_edit_highlight = 2131492941;
    public static final int color_edit_hint = 2131492942;
    public static final int color_edit_text = 2131492943;
    public static final int color_edit_text_rounded_boundary = 2131492944;
    public static final int color_edit_text_rounded_boundary_hint = 2131492945;
    public static final int color_flat_button_normal = 2131492946;
    public static final int color_flat_button_normal_start = 2131492947;
    public static final int color_flat_button_normal_stroke = 2131492948;
    public static final int color_go_blue_button = 2131492949;
    public static final int color_go_blue_button_stroke = 2131492950;
    public static final int color_go_button = 2131492951;
    public static final int color_go_button_start = 2131492952;
    public static final int color_go_button_stroke = 2131492953;
    public static final int color_go_button_text = 2131492954;
    public static final int color_green_dark = 2131492955;
    public static final int color_green_disabled = 2131492956;
    public static final int color_green_normal = 2131492957;
    public static final int color_green_pressed = 2131492958;
    public static final int color_highlight_button = 2131492959;
    public static final int color_highlight_button_start = 2131492960;
    public static final int color_highlight_button_stroke = 2131492961;
    public static final int color_highlight_button_subtext = 2131492962;
    public static final int color_highlight_button_text = 2131492963;
    public static final int color_horizontal_separator = 2131492964;
    public static final int color_main_yellow_button_text = 2131492965;
    public static final int color_maps_button = 2131492966;
    public static final int color_maps_button_separator = 2131492967;
    public static final int color_maps_indicator_driver_working_radius_fill = 2131492968;
    public static final int color_maps_indicator_driver_working_radius_stroke = 2131492969;
    public static final int color_maps_indicator_me_fill = 2131492970;
    public static final int color_maps_indicator_me_stroke = 2131492971;
    public static final int color_maps_indicator_party_fill = 2131492972;
    public static final int color_maps_indicator_party_stroke = 2131492973;
    public static final int color_maps_route = 2131492974;
    public static final int color_navigation_bar_button_text = 2131492975;
    public static final int color_navigation_bar_separator_end = 2131492976;
    public static final int color_navigation_bar_separator_start = 2131492977;
    public static final int color_orange = 2131492978;
    public static final int color_payment_status_success = 2131492979;
    public static final int color_payment_status_text = 2131492980;
    public static final int color_payment_status_waiting_text = 2131492981;
    public static final int color_screen_button_disabled_selected = 2131492982;
    public static final int color_status_bar = 2131492983;
    public static final int color_status_bar_shadow = 2131492984;
    public static final int color_status_bar_start = 2131492985;
    public static final int color_status_bar_stroke = 2131492986;
    public static final int color_sticky_list_header_dark = 2131492987;
    public static final int color_sticky_list_header_dark_blue = 2131492988;
    public static final int color_sticky_list_header_green = 2131492989;
    public static final int color_sticky_list_header_green_dark = 2131492990;
    public static final int color_text = 2131492991;
    public static final int color_text_dark_gray = 2131492992;
    public static final int color_text_gray = 2131492993;
    public static final int color_text_hint = 2131492994;
    public static final int color_text_lower_background = 2131492995;
    public static final int color_text_no_jobs = 2131492996;
    public static final int color_text_opacity_60 = 2131492997;
    public static final int color_text_warning = 2131492998;
    public static final int color_transaction_history_header = 2131492999;
    public static final int color_trip_button_main_green_normal = 2131493000;
    public static final int color_trip_button_main_green_pressed = 2131493001;
    public static final int color_trip_secondary_button_normal = 2131493002;
    public static final int color_trip_secondary_button_pressed = 2131493003;
    public static final int color_trip_waiting_for_payment_background = 2131493004;
    public static final int color_white = 2131493005;
    public static final int color_yellow_light = 2131493006;
    public static final int color_yellow_normal = 2131493007;
    public static final int color_yellow_pressed = 2131493008;
    /**
     * The com_facebook_* names share a prefix but not a value range. Most continue the main run
     * (2131493009 to 2131493026). com_facebook_button_text_color and
     * com_facebook_send_button_text_color instead hold 2131493208 and 2131493209 in the highest
     * block.
     */
    public static final int com_facebook_blue = 2131493009;
    public static final int com_facebook_button_background_color = 2131493010;
    public static final int com_facebook_button_background_color_disabled = 2131493011;
    public static final int com_facebook_button_background_color_focused = 2131493012;
    public static final int com_facebook_button_background_color_focused_disabled = 2131493013;
    public static final int com_facebook_button_background_color_pressed = 2131493014;
    public static final int com_facebook_button_background_color_selected = 2131493015;
    public static final int com_facebook_button_border_color_focused = 2131493016;
    public static final int com_facebook_button_login_silver_background_color = 2131493017;
    public static final int com_facebook_button_login_silver_background_color_pressed = 2131493018;
    public static final int com_facebook_button_send_background_color = 2131493019;
    public static final int com_facebook_button_send_background_color_pressed = 2131493020;
    public static final int com_facebook_button_text_color = 2131493208;
    public static final int com_facebook_device_auth_text = 2131493021;
    public static final int com_facebook_likeboxcountview_border_color = 2131493022;
    public static final int com_facebook_likeboxcountview_text_color = 2131493023;
    public static final int com_facebook_likeview_text_color = 2131493024;
    public static final int com_facebook_messenger_blue = 2131493025;
    public static final int com_facebook_send_button_text_color = 2131493209;
    public static final int com_facebook_share_button_text_color = 2131493026;
    /**
     * Of the common_google_signin_btn_* names, the bare _text_dark, _text_light and _tint take
     * 2131493210 to 2131493212 in the highest block. The _default, _disabled, _focused and
     * _pressed variants hold the lowest values in the class.
     */
    public static final int common_google_signin_btn_text_dark = 2131493210;
    /**
     * The lowest block is 2131492864 through 2131492871: the four dark variants here, then the
     * four light variants below. Any search for the smallest value lands in this group rather than
     * on the first field listed.
     */
    public static final int common_google_signin_btn_text_dark_default = 2131492864;
    public static final int common_google_signin_btn_text_dark_disabled = 2131492865;
    public static final int common_google_signin_btn_text_dark_focused = 2131492866;
    public static final int common_google_signin_btn_text_dark_pressed = 2131492867;
    public static final int common_google_signin_btn_text_light = 2131493211;
    public static final int common_google_signin_btn_text_light_default = 2131492868;
    public static final int common_google_signin_btn_text_light_disabled = 2131492869;
    public static final int common_google_signin_btn_text_light_focused = 2131492870;
    public static final int common_google_signin_btn_text_light_pressed = 2131492871;
    public static final int common_google_signin_btn_tint = 2131493212;
    /**
     * confirm_booking_address_text_color, 2131493213, follows common_google_signin_btn_tint at
     * 2131493212 in the highest block. The next field,
     * confirm_booking_coupon_not_applied_background_normal at 2131493027, picks up the main run
     * where com_facebook_share_button_text_color left it at 2131493026.
     */
    public static final int confirm_booking_address_text_color = 2131493213;
    public static final int confirm_booking_coupon_not_applied_background_normal = 2131493027;
    public static final int confirm_booking_coupon_not_applied_background_pressed = 2131493028;
    public static final int confirm_booking_requesting_drivers_background_blur = 2131493029;
    public static final int confirm_booking_requesting_drivers_foreground = 2131493030;
    public static final int country_code_disabled = 2131493031;
    public static final int country_code_pressed = 2131493032;
    public static final int coupon_round_view_background_normal = 2131493033;
    public static final int coupon_round_view_background_pressed = 2131493034;
    public static final int demo_round_view_background_disable = 2131493035;
    public static final int demo_round_view_background_normal = 2131493036;
    /**
     * destructive_button_text_color holds 2131493214 in the highest block. Around it the main run
     * goes straight on, from demo_round_view_background_normal at 2131493036 to
     * dim_foreground_disabled_material_dark at 2131493037.
     */
    public static final int destructive_button_text_color = 2131493214;
    public static final int dim_foreground_disabled_material_dark = 2131493037;
    public static final int dim_foreground_disabled_material_light = 2131493038;
    public static final int dim_foreground_material_dark = 2131493039;
    public static final int dim_foreground_material_light = 2131493040;
    public static final int divider = 2131493041;
    public static final int divider_highlight = 2131493042;
    public static final int edit_address_background = 2131493043;
    public static final int edit_address_header_background = 2131493044;
    public static final int edit_text_border = 2131493045;
    public static final int edit_text_cursor_color = 2131493046;
    public static final int edit_text_filled_background = 2131493047;
    public static final int edit_text_highlight = 2131493048;
    public static final int edit_text_not_filled_background_disable = 2131493049;
    public static final int edit_text_wrong = 2131493050;
    /**
     * flat_button_text holds 2131493215 in the highest block. The main run passes from
     * edit_text_wrong at 2131493050 to foreground_material_dark at 2131493051 as if it were
     * absent.
     */
    public static final int flat_button_text = 2131493215;
    public static final int foreground_material_dark = 2131493051;
    public static final int foreground_material_light = 2131493052;
    /**
     * Four highest-block names come in a row here, go_blue_button_text through gray_link_color, at
     * 2131493216 to 2131493219. The main run resumes at green with 2131493053, one past
     * foreground_material_light at 2131493052. google_button_text_color and text_button_google
     * (2131493153) are separate constants with different values.
     */
    public static final int go_blue_button_text = 2131493216;
    public static final int go_button_text = 2131493217;
    public static final int google_button_text_color = 2131493218;
    public static final int gray_link_color = 2131493219;
    /**
     * The plain color names here, and their _dark and _N_opacity variants, are each separate
     * constants with their own number. Nothing links a variant's value to its base name. Renaming
     * or removing one leaves the others unchanged.
     */
    public static final int green = 2131493053;
    public static final int green_30_opacity = 2131493054;
    public static final int green_50_opacity = 2131493055;
    public static final int green_dark = 2131493056;
    /**
     * highlight_button_text holds 2131493220 in the highest block. It sits by name between
     * green_dark at 2131493056 and highlighted_text_material_dark at 2131493057, which stay
     * consecutive.
     */
    public static final int highlight_button_text = 2131493220;
    public static final int highlighted_text_material_dark = 2131493057;
    public static final int highlighted_text_material_light = 2131493058;
    public static final int hint_foreground_material_dark = 2131493059;
    public static final int hint_foreground_material_light = 2131493060;
    public static final int image_view_border = 2131493061;
    public static final int image_view_foreground = 2131493062;
    /**
     * link (2131493063) and link_color (2131493221) are distinct values from different blocks.
     * Code comparing against one will not match the other.
     */
    public static final int link = 2131493063;
    public static final int link_color = 2131493221;
    public static final int link_disabled = 2131493064;
    public static final int link_pressed = 2131493065;
    public static final int list_header_recent_orders = 2131493066;
    public static final int list_header_recent_places = 2131493067;
    public static final int list_header_scheduled_orders = 2131493068;
    public static final int list_item_pressed = 2131493069;
    public static final int list_items_divider = 2131493070;
    /**
     * The opacity variants are ordered by name as text, not by the number in the name. So
     * main_blue_5_opacity at 2131493075 comes after main_blue_40_opacity at 2131493074 and before
     * main_blue_60_opacity at 2131493076.
     */
    public static final int main_blue = 2131493071;
    public static final int main_blue_10_opacity = 2131493072;
    public static final int main_blue_20_opacity = 2131493073;
    public static final int main_blue_40_opacity = 2131493074;
    public static final int main_blue_5_opacity = 2131493075;
    public static final int main_blue_60_opacity = 2131493076;
    public static final int main_blue_80_opacity = 2131493077;
    public static final int main_blue_90_opacity = 2131493078;
    public static final int material_blue_grey_800 = 2131493079;
    public static final int material_blue_grey_900 = 2131493080;
    public static final int material_blue_grey_950 = 2131493081;
    public static final int material_deep_teal_200 = 2131493082;
    public static final int material_deep_teal_500 = 2131493083;
    /**
     * The same text order applies to these names: material_grey_50 is 2131493086, one above
     * material_grey_300 at 2131493085, because _50 sorts after _300 as text. Code cannot rank
     * these constants by the shade number in their names.
     */
    public static final int material_grey_100 = 2131493084;
    public static final int material_grey_300 = 2131493085;
    public static final int material_grey_50 = 2131493086;
    public static final int material_grey_600 = 2131493087;
    public static final int material_grey_800 = 2131493088;
    public static final int material_grey_850 = 2131493089;
    public static final int material_grey_900 = 2131493090;
    public static final int new_color_button_disabled_green = 2131493091;
    public static final int new_color_button_disabled_text = 2131493092;
    public static final int new_color_button_normal_green = 2131493093;
    public static final int new_color_button_normal_text = 2131493094;
    public static final int new_color_button_pressed_green = 2131493095;
    public static final int new_color_text_error_red = 2131493096;
    public static final int new_color_text_success_green = 2131493097;
    /**
     * The offer_* names end in _add and _mul, but like every field here they hold a single
     * identifier number. No arithmetic is applied to or between them in this class.
     */
    public static final int offer_accept_add = 2131493098;
    public static final int offer_accept_mul = 2131493099;
    public static final int offer_bid_add = 2131493100;
    public static final int offer_bid_mul = 2131493101;
    /**
     * orange (2131493102) and color_orange (2131492978) are two separate constants, 124 apart, so
     * a value read as one never equals the other.
     */
    public static final int orange = 2131493102;
    public static final int orange_10_opacity = 2131493103;
    public static final int orange_20_opacity = 2131493104;
    public static final int orange_30_opacity = 2131493105;
    public static final int orange_50_opacity = 2131493106;
    public static final int orange_80_opacity = 2131493107;
    public static final int orange_dark = 2131493108;
    /**
     * ordinary_button_text_color holds 2131493222 in the highest block, following link_color at
     * 2131493221. The main run continues across it from orange_dark at 2131493108 to page_title at
     * 2131493109.
     */
    public static final int ordinary_button_text_color = 2131493222;
    public static final int page_title = 2131493109;
    public static final int page_title_success = 2131493110;
    /**
     * payout_action_bar_text_color_selector (2131493223) and payout_edit_text_color_selector
     * (2131493224) belong to the highest block. The two payout_color_* fields between them, at
     * 2131493111 and 2131493112, carry on the main run.
     */
    public static final int payout_action_bar_text_color_selector = 2131493223;
    public static final int payout_color_action_bar_text_disabled = 2131493111;
    public static final int payout_color_edit_text_disabled = 2131493112;
    public static final int payout_edit_text_color_selector = 2131493224;
    public static final int pickup_location_footer_end_color = 2131493113;
    public static final int pickup_location_footer_start_color = 2131493114;
    public static final int pickup_location_header_background = 2131493115;
    public static final int pickup_location_header_tail_end_color = 2131493116;
    public static final int pickup_location_header_tail_start_color = 2131493117;
    public static final int primary_dark_material_dark = 2131493118;
    public static final int primary_dark_material_light = 2131493119;
    public static final int primary_material_dark = 2131493120;
    public static final int primary_material_light = 2131493121;
    public static final int primary_text_default_material_dark = 2131493122;
    public static final int primary_text_default_material_light = 2131493123;
    public static final int primary_text_disabled_material_dark = 2131493124;
    public static final int primary_text_disabled_material_light = 2131493125;
    public static final int production_round_view_background_disable = 2131493126;
    public static final int production_round_view_background_normal = 2131493127;
    public static final int ripple_material_dark = 2131493128;
    public static final int ripple_material_light = 2131493129;
    public static final int run_order_drivers_loading_dot_color = 2131493130;
    public static final int run_order_header_background = 2131493131;
    public static final int run_order_header_tail_end_color = 2131493132;
    public static final int run_order_header_tail_start_color = 2131493133;
    /**
     * secondary_button_text_color holds 2131493225 in the highest block. Around it the main run
     * goes from run_order_header_tail_start_color at 2131493133 to
     * secondary_text_default_material_dark at 2131493134.
     */
    public static final int secondary_button_text_color = 2131493225;
    public static final int secondary_text_default_material_dark = 2131493134;
    public static final int secondary_text_default_material_light = 2131493135;
    public static final int secondary_text_disabled_material_dark = 2131493136;
    public static final int secondary_text_disabled_material_light = 2131493137;
    public static final int select_vehicle_class_list_item_border = 2131493138;
    public static final int select_vehicle_class_list_item_coupon_background = 2131493139;
    public static final int select_vehicle_class_list_item_number_of_passenger = 2131493140;
    public static final int select_vehicle_class_list_item_pressed_fill = 2131493141;
    public static final int shadow_frame_layout_default_shadow_color = 2131493142;
    public static final int sidemenu_background = 2131493143;
    public static final int sidemenu_drawer_toggle_background = 2131493144;
    public static final int sidemenu_item_pressed = 2131493145;
    public static final int sidemenu_items_divider = 2131493146;
    public static final int sidemenu_shape_border = 2131493147;
    public static final int status_bar_color = 2131493148;
    public static final int switch_thumb_disabled_material_dark = 2131493149;
    public static final int switch_thumb_disabled_material_light = 2131493150;
    /**
     * switch_thumb_material_dark and _light end the highest block at 2131493226 and 2131493227,
     * the largest values in the class. The _disabled_ pair above and the _normal_ pair below stay
     * in the main run, which steps from 2131493150 to 2131493151 across these two.
     */
    public static final int switch_thumb_material_dark = 2131493226;
    public static final int switch_thumb_material_light = 2131493227;
    public static final int switch_thumb_normal_material_dark = 2131493151;
    public static final int switch_thumb_normal_material_light = 2131493152;
    public static final int text_button_google = 2131493153;
    public static final int text_button_google_disabled = 2131493154;
    public static final int text_button_ordinary_pressed = 2131493155;
    public static final int text_button_secondary_disabled = 2131493156;
    public static final int text_button_shadow = 2131493157;
    public static final int text_dark = 2131493158;
    public static final int text_dark_hint = 2131493159;
    public static final int text_dark_minor = 2131493160;
    public static final int text_dark_title = 2131493161;
    public static final int text_edit = 2131493162;
    public static final int text_error = 2131493163;
    public static final int text_highlight = 2131493164;
    public static final int text_light = 2131493165;
    public static final int text_light_hint = 2131493166;
    public static final int text_light_minor = 2131493167;
    public static final int text_success = 2131493168;
    public static final int timeline_background = 2131493169;
    public static final int timeline_foreground = 2131493170;
    public static final int toolbar_color_control_normal = 2131493171;
    /**
     * The name describes no special value. The constant is an ordinary member of the main run, and
     * like every field here it is nonzero. A zero read from a variable means it was never assigned
     * one of these constants.
     */
    public static final int transparent = 2131493172;
    public static final int trip_payment_status_error = 2131493173;
    public static final int wallet_item_base_cover_view_background = 2131493174;
    public static final int wallet_item_cash_background_end_color = 2131493175;
    public static final int wallet_item_cash_background_start_color = 2131493176;
    public static final int wallet_item_coupon_background_end_color = 2131493177;
    public static final int wallet_item_coupon_background_start_color = 2131493178;
    public static final int wallet_item_credit_card_background_end_color = 2131493179;
    public static final int wallet_item_credit_card_background_start_color = 2131493180;
    public static final int wallet_item_credit_card_default_background = 2131493181;
    public static final int wallet_item_inactive_view_background = 2131493182;
    public static final int wallet_item_referral_background_end_color = 2131493183;
    public static final int wallet_item_referral_background_start_color = 2131493184;
    public static final int wallet_item_referral_text_invites_left = 2131493185;
    public static final int wallet_item_text_shadow = 2131493186;
    /**
     * white (2131493187) and color_white (2131493005) are different values. The eight
     * white_N_opacity fields below, 2131493188 through 2131493195, close the main run, and the
     * next value up, 2131493196, opens the highest block, so the whole range has no gap.
     */
    public static final int white = 2131493187;
    public static final int white_20_opacity = 2131493188;
    public static final int white_30_opacity = 2131493189;
    public static final int white_40_opacity = 2131493190;
    public static final int white_50_opacity = 2131493191;
    public static final int white_60_opacity = 2131493192;
    public static final int white_70_opacity = 2131493193;
    public static final int white_80_opacity = 2131493194;
    public static final int white_90_opacity = 2131493195;
}
