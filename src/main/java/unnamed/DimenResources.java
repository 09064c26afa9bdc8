/*
 * Maps names to dimension resource IDs, so callers can refer to each entry by a compile-time
 * constant instead of a raw number. The class declares no methods and no mutable state; callers
 * simply read its public static final int fields. Each value is only a key, and the measurement it
 * stands for is held in the compiled resource table. Reading a field costs nothing at run time,
 * because the value is fixed in the class file.
 */
package unnamed;

/**
 * Resource IDs for dimension values, in the Android layout 0xPPTTEEEE: a package byte, a type
 * byte, then a 16-bit entry index. For 0x7f08000d the package is 0x7f, the type is 0x08 and the
 * entry is 0x000d, which is 13. Every constant here shares the 0x7f08 prefix, and no two may share
 * a value, or two names would resolve to one resource. The values must match the compiled resource
 * table, because a number that points at no entry fails at lookup time, not at compile time. These
 * are static final int constants, so the compiler copies them into each class that reads them, and
 * a changed value only takes effect after every caller is rebuilt.
 * Because ColorResources uses 0x7f0c, no value here can equal one there: 0x7f080008 and 0x7f0c0008
 * differ.
 */
public final class DimenResources {

    /**
     * Listing order is not ID order. Entries 0x0000 to 0x0012 are scattered through this first
     * block, so a name's position says nothing about its number. This first entry is 0x000d, and
     * the next is 0x0001.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f08000d;

    /**
     * Worked value: 0x7f080001 is 2131230720 plus 1, or 2131230721. Its neighbours by name, 0x000d
     * above and 0x000e below, are not its neighbours by index.
     */
    public static final int abc_action_bar_default_height_material = 0x7f080001;

    public static final int abc_action_bar_default_padding_end_material = 0x7f08000e;

    public static final int abc_action_bar_default_padding_start_material = 0x7f08000f;

    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080011;

    public static final int abc_action_bar_overflow_padding_end_material = 0x7f080012;

    public static final int abc_action_bar_overflow_padding_start_material = 0x7f080013;

    /**
     * At entry 2, this is one of the five lowest indices, 0 to 4. They are spread through the abc_
     * block by name rather than grouped together.
     */
    public static final int abc_action_bar_progress_bar_size = 0x7f080002;

    /**
     * This is entry 0x0014. From here to the end of the class, every field whose index is 0x0014
     * or more appears in rising order, each exactly one above the last such field, ending at
     * 0x00be. Only entries below 0x0014 are placed by name rather than by index.
     */
    public static final int abc_action_bar_stacked_max_height = 0x7f080014;

    public static final int abc_action_bar_stacked_tab_max_width = 0x7f080015;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f080016;

    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f080017;

    public static final int abc_action_button_min_height_material = 0x7f080018;

    public static final int abc_action_button_min_width_material = 0x7f080019;

    public static final int abc_action_button_min_width_overflow_material = 0x7f08001a;

    /**
     * This is entry 0, the lowest index in the type, even though it is listed sixteenth.
     * This is the smallest value in the class, 0x7f080000, which is 2131230720. Every entry is at
     * least that and below 0x80000000. So every value is a positive int, and 0 or a negative
     * number never equals one.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f080000;

    public static final int abc_button_inset_horizontal_material = 0x7f08001b;

    public static final int abc_button_inset_vertical_material = 0x7f08001c;

    public static final int abc_button_padding_horizontal_material = 0x7f08001d;

    public static final int abc_button_padding_vertical_material = 0x7f08001e;

    /**
     * The mixed-case name is kept as written. At entry 5, this field interrupts the rising run:
     * the field before it is 0x001e and the one after it is 0x001f.
     */
    public static final int abc_config_prefDialogWidth = 0x7f080005;

    public static final int abc_control_corner_material = 0x7f08001f;

    public static final int abc_control_inset_material = 0x7f080020;

    public static final int abc_control_padding_material = 0x7f080021;

    /**
     * The four abc_dialog_fixed_ fields take entries 6 to 9 in listing order, forming a short
     * sorted run inside the scattered low range. abc_dialog_list_padding_vertical_material then
     * resumes the main run at 0x0022.
     */
    public static final int abc_dialog_fixed_height_major = 0x7f080006;

    public static final int abc_dialog_fixed_height_minor = 0x7f080007;

    public static final int abc_dialog_fixed_width_major = 0x7f080008;

    public static final int abc_dialog_fixed_width_minor = 0x7f080009;

    public static final int abc_dialog_list_padding_vertical_material = 0x7f080022;

    public static final int abc_dialog_min_width_major = 0x7f08000a;

    public static final int abc_dialog_min_width_minor = 0x7f08000b;

    public static final int abc_dialog_padding_material = 0x7f080023;

    public static final int abc_dialog_padding_top_material = 0x7f080024;

    public static final int abc_disabled_alpha_material_dark = 0x7f080025;

    public static final int abc_disabled_alpha_material_light = 0x7f080026;

    public static final int abc_dropdownitem_icon_width = 0x7f080027;

    public static final int abc_dropdownitem_text_padding_left = 0x7f080028;

    public static final int abc_dropdownitem_text_padding_right = 0x7f080029;

    public static final int abc_edit_text_inset_bottom_material = 0x7f08002a;

    public static final int abc_edit_text_inset_horizontal_material = 0x7f08002b;

    public static final int abc_edit_text_inset_top_material = 0x7f08002c;

    public static final int abc_floating_window_z = 0x7f08002d;

    public static final int abc_list_item_padding_horizontal_material = 0x7f08002e;

    public static final int abc_panel_menu_list_width = 0x7f08002f;

    public static final int abc_search_view_preferred_width = 0x7f080030;

    /**
     * Entry 0x000c sits between 0x0030 and 0x0031. Using a neighbouring constant by mistake would
     * return a different dimension with no error, because both are valid IDs.
     */
    public static final int abc_search_view_text_min_width = 0x7f08000c;

    public static final int abc_seekbar_track_background_height_material = 0x7f080031;

    public static final int abc_seekbar_track_progress_height_material = 0x7f080032;

    public static final int abc_select_dialog_padding_start_material = 0x7f080033;

    /**
     * At entry 0x0010, this is the only low entry between 0x0033 and 0x0034.
     */
    public static final int abc_switch_padding = 0x7f080010;

    public static final int abc_text_size_body_1_material = 0x7f080034;

    public static final int abc_text_size_body_2_material = 0x7f080035;

    public static final int abc_text_size_button_material = 0x7f080036;

    public static final int abc_text_size_caption_material = 0x7f080037;

    public static final int abc_text_size_display_1_material = 0x7f080038;

    public static final int abc_text_size_display_2_material = 0x7f080039;

    public static final int abc_text_size_display_3_material = 0x7f08003a;

    public static final int abc_text_size_display_4_material = 0x7f08003b;

    public static final int abc_text_size_headline_material = 0x7f08003c;

    public static final int abc_text_size_large_material = 0x7f08003d;

    public static final int abc_text_size_medium_material = 0x7f08003e;

    public static final int abc_text_size_menu_material = 0x7f08003f;

    public static final int abc_text_size_small_material = 0x7f080040;

    public static final int abc_text_size_subhead_material = 0x7f080041;

    /**
     * The two _material_toolbar text sizes are entries 3 and 4, while the other abc_text_size_
     * fields run from 0x0034 to 0x0042. abc_text_size_title_material, at 0x0042, falls between the
     * two toolbar entries by name.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f080003;

    public static final int abc_text_size_title_material = 0x7f080042;

    public static final int abc_text_size_title_material_toolbar = 0x7f080004;

    /**
     * From this field at entry 0x0043 to width_bar_button at the end, listing order and index
     * order agree exactly and no low entries are interleaved. These 124 fields run 0x0043, 0x0044
     * and so on up to 0x00be.
     */
    public static final int add_card_progress_size = 0x7f080043;

    public static final int address_button_min_height = 0x7f080044;

    public static final int address_button_progress_size = 0x7f080045;

    public static final int button_blank_border = 0x7f080046;

    public static final int button_corners_radius = 0x7f080047;

    public static final int cardview_compat_inset_shadow = 0x7f080048;

    public static final int cardview_default_elevation = 0x7f080049;

    public static final int cardview_default_radius = 0x7f08004a;

    public static final int circle_image_view_blank_border_width = 0x7f08004b;

    public static final int circle_image_view_min_diameter = 0x7f08004c;

    /**
     * The com_facebook_ dimensions take entries 0x004d to 0x0062 without a break, 22 fields in a
     * row.
     */
    public static final int com_facebook_auth_dialog_corner_radius = 0x7f08004d;

    public static final int com_facebook_auth_dialog_corner_radius_oversized = 0x7f08004e;

    public static final int com_facebook_button_corner_radius = 0x7f08004f;

    public static final int com_facebook_likeboxcountview_border_radius = 0x7f080050;

    public static final int com_facebook_likeboxcountview_border_width = 0x7f080051;

    public static final int com_facebook_likeboxcountview_caret_height = 0x7f080052;

    public static final int com_facebook_likeboxcountview_caret_width = 0x7f080053;

    public static final int com_facebook_likeboxcountview_text_padding = 0x7f080054;

    public static final int com_facebook_likeboxcountview_text_size = 0x7f080055;

    public static final int com_facebook_likeview_edge_padding = 0x7f080056;

    public static final int com_facebook_likeview_internal_padding = 0x7f080057;

    public static final int com_facebook_likeview_text_size = 0x7f080058;

    public static final int com_facebook_profilepictureview_preset_size_large = 0x7f080059;

    public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f08005a;

    public static final int com_facebook_profilepictureview_preset_size_small = 0x7f08005b;

    public static final int com_facebook_share_button_compound_drawable_padding = 0x7f08005c;

    public static final int com_facebook_share_button_padding_bottom = 0x7f08005d;

    public static final int com_facebook_share_button_padding_left = 0x7f08005e;

    public static final int com_facebook_share_button_padding_right = 0x7f08005f;

    public static final int com_facebook_share_button_padding_top = 0x7f080060;

    public static final int com_facebook_share_button_text_size = 0x7f080061;

    public static final int com_facebook_tooltip_horizontal_padding = 0x7f080062;

    public static final int confirm_booking_address_view_min_height = 0x7f080063;

    public static final int confirm_driver_avatar_diameter = 0x7f080064;

    public static final int coupon_round_view_diameter = 0x7f080065;

    public static final int demo_round_view_diameter = 0x7f080066;

    public static final int demo_round_view_elevation = 0x7f080067;

    public static final int dialog_corners = 0x7f080068;

    public static final int dialog_list_item_min_height = 0x7f080069;

    public static final int dialog_min_width = 0x7f08006a;

    public static final int diameter_orange_dot = 0x7f08006b;

    public static final int diameter_text_circle = 0x7f08006c;

    public static final int disabled_alpha_material_dark = 0x7f08006d;

    public static final int disabled_alpha_material_light = 0x7f08006e;

    /**
     * divider_thickness at 0x006f and sidemenu_divider_thickness at 0x009d are separate entries.
     * Changing the size behind one leaves the other as it is, because each name resolves to its
     * own index.
     */
    public static final int divider_thickness = 0x7f08006f;

    public static final int double_edit_address_elevation = 0x7f080070;

    public static final int double_margin_view = 0x7f080071;

    public static final int edit_address_elevation = 0x7f080072;

    public static final int edit_address_progress_size = 0x7f080073;

    public static final int edit_address_progress_size_plus_inline_drawable_padding = 0x7f080074;

    public static final int edit_text_background_padding = 0x7f080075;

    public static final int edit_text_blank_border = 0x7f080076;

    public static final int edit_text_cursor_width = 0x7f080077;

    public static final int fares_sub_view_progress_diameter = 0x7f080078;

    public static final int get_in_touch_item_height = 0x7f080079;

    public static final int get_in_touch_social_padding = 0x7f08007a;

    public static final int google_map_my_location_button_margin = 0x7f08007b;

    public static final int height_no_job_view = 0x7f08007c;

    public static final int highlight_alpha_material_colored = 0x7f08007d;

    public static final int highlight_alpha_material_dark = 0x7f08007e;

    public static final int highlight_alpha_material_light = 0x7f08007f;

    public static final int horizontal_divider_height = 0x7f080080;

    public static final int inline_drawable_padding = 0x7f080081;

    public static final int inline_drawable_small_padding = 0x7f080082;

    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f080083;

    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f080084;

    public static final int item_touch_helper_swipe_escape_velocity = 0x7f080085;

    public static final int list_header_min_height = 0x7f080086;

    public static final int list_item_min_height = 0x7f080087;

    public static final int map_route_width = 0x7f080088;

    public static final int margin_view = 0x7f080089;

    /**
     * The three notification_ fields are consecutive, 0x008a to 0x008c, matching their listing
     * order.
     */
    public static final int notification_large_icon_height = 0x7f08008a;

    public static final int notification_large_icon_width = 0x7f08008b;

    public static final int notification_subtext_size = 0x7f08008c;

    public static final int padding_full = 0x7f08008d;

    public static final int padding_inner = 0x7f08008e;

    public static final int padding_main = 0x7f08008f;

    public static final int pickup_location_address_view_min_height = 0x7f080090;

    public static final int pickup_location_header_tail_gradient_height = 0x7f080091;

    public static final int progress_bar_diameter = 0x7f080092;

    public static final int region_picker_list_item_flag_width = 0x7f080093;

    public static final int run_order_drivers_available_margin_bottom = 0x7f080094;

    public static final int run_order_white_header_min_height = 0x7f080095;

    public static final int run_order_white_header_tail_gradient_height = 0x7f080096;

    public static final int select_vehicle_class_item_border_corners_radius = 0x7f080097;

    public static final int select_vehicle_class_item_border_width = 0x7f080098;

    public static final int select_vehicle_class_item_coupon_min_width = 0x7f080099;

    public static final int shadow_frame_layout_default_corner_radius = 0x7f08009a;

    public static final int shadow_frame_layout_default_shadow_radius = 0x7f08009b;

    public static final int sidemenu_avatar_diameter = 0x7f08009c;

    public static final int sidemenu_divider_thickness = 0x7f08009d;

    public static final int sidemenu_drawer_toggle_radius = 0x7f08009e;

    public static final int sidemenu_drawer_toggle_text = 0x7f08009f;

    public static final int sidemenu_item_min_height = 0x7f0800a0;

    public static final int sidemenu_rounded_rectangle_min_width = 0x7f0800a1;

    public static final int sidemenu_shape_border_width = 0x7f0800a2;

    public static final int sidemenu_shape_corners = 0x7f0800a3;

    public static final int sidemenu_shape_height = 0x7f0800a4;

    /**
     * size_rhythm and size_rhythm_large are entries 0x00a5 and 0x00a6, directly before the
     * size_text_ run.
     */
    public static final int size_rhythm = 0x7f0800a5;

    public static final int size_rhythm_large = 0x7f0800a6;

    /**
     * The size_text_ fields run from 0x00a7 to 0x00ae in name order: bigger, giant, huge, large,
     * micro, normal, small, tiny. Their indices therefore say nothing about which size is larger;
     * only the resource table holds the measurements.
     */
    public static final int size_text_bigger = 0x7f0800a7;

    public static final int size_text_giant = 0x7f0800a8;

    public static final int size_text_huge = 0x7f0800a9;

    public static final int size_text_large = 0x7f0800aa;

    public static final int size_text_micro = 0x7f0800ab;

    public static final int size_text_normal = 0x7f0800ac;

    public static final int size_text_small = 0x7f0800ad;

    public static final int size_text_tiny = 0x7f0800ae;

    public static final int time_grid_spacing = 0x7f0800af;

    public static final int timeline_corners_radius = 0x7f0800b0;

    public static final int timeline_height = 0x7f0800b1;

    public static final int user_info_avatar_diameter = 0x7f0800b2;

    public static final int view_separate_space = 0x7f0800b3;

    /**
     * The eight wallet_item_ fields take entries 0x00b4 to 0x00bb in listing order.
     */
    public static final int wallet_item_button_min_height = 0x7f0800b4;

    public static final int wallet_item_button_min_width = 0x7f0800b5;

    public static final int wallet_item_corner_radius = 0x7f0800b6;

    public static final int wallet_item_credit_card_default_background_corner_radius = 0x7f0800b7;

    public static final int wallet_item_max_width = 0x7f0800b8;

    public static final int wallet_item_min_height = 0x7f0800b9;

    public static final int wallet_item_shadow_dy = 0x7f0800ba;

    public static final int wallet_item_shadow_radius = 0x7f0800bb;

    public static final int wheel_day_item_min_width = 0x7f0800bc;

    public static final int wheel_item_min_height = 0x7f0800bd;

    /**
     * This is the largest value here: 0x7f0800be, entry 190, or 2131230720 plus 190, which is
     * 2131230910. Entries 0 through 190 each appear exactly once in this class, so its 191 fields
     * fill that index range with no gaps.
     */
    public static final int width_bar_button = 0x7f0800be;

}
