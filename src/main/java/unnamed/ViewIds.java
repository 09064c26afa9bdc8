package unnamed;

/**
 * Every value here shares the upper half 0x7F0D. Fields given a value on their declaration are
 * compile-time constants, which other classes copy into their own class files. Changing one takes
 * effect only after every user is recompiled.
 */
public final class ViewIds
{
	public static final int OK = 0x7F0D0000;
	public static final int action0 = 0x7F0D0132;
	public static final int action_bar = 0x7F0D0001;
	public static final int action_bar_activity_content = 0x7F0D0002;
	public static final int action_bar_container = 0x7F0D0080;
	public static final int action_bar_logo = 0x7F0D0003;
	public static final int action_bar_root = 0x7F0D007C;
	public static final int action_bar_spinner = 0x7F0D0004;
	public static final int action_bar_subtitle = 0x7F0D0062;
	public static final int action_bar_text = 0x7F0D0005;
	public static final int action_bar_title = 0x7F0D0061;
	public static final int action_context_bar = 0x7F0D0081;
	public static final int action_divider = 0x7F0D0136;
	/**
	 * action_logout has no initializer, so it is a blank final and not a constant expression.
	 * Readers fetch it from this class at run time, and it cannot be used as a switch case label
	 * or an annotation value. It is set once in the static block below.
	 */
	public static final int action_logout;
	public static final int action_menu_divider = 0x7F0D0006;
	public static final int action_menu_presenter = 0x7F0D0007;
	public static final int action_mode_bar = 0x7F0D007E;
	public static final int action_mode_bar_stub = 0x7F0D007D;
	public static final int action_mode_close_button = 0x7F0D0063;
	public static final int action_settings = 0x7F0D021F;
	public static final int activity_chooser_view_content = 0x7F0D0064;

	/**
	 * The add_card fields are all blank finals. The static block gives them the thirteen
	 * consecutive values 0x7F0D0098 through 0x7F0D00A4 (0xA4 - 0x98 + 1 = 13), in an order unlike
	 * the declaration order here. For example, add_card_number is the lowest at 0x7F0D0098.
	 */
	public static final int add_card_add_button;
	public static final int add_card_card_holder_dni;
	public static final int add_card_card_holder_email;
	public static final int add_card_card_holder_name;
	public static final int add_card_cvv;
	public static final int add_card_expire_date;
	public static final int add_card_message_error;
	public static final int add_card_message_success;
	public static final int add_card_number;
	public static final int add_card_postal_code;
	public static final int add_card_region;
	public static final int add_card_region_progress;
	public static final int add_card_skip_button;

	public static final int address_first_line = 0x7F0D00AB;
	public static final int address_second_line = 0x7F0D00AC;
	public static final int adjust_height = 0x7F0D003E;
	public static final int adjust_width = 0x7F0D003F;
	public static final int alertTitle = 0x7F0D0070;
	/**
	 * LayoutIds also declares alert_dialog_list_view, with 0x7F03002A against 0x7F0D00AF here.
	 * Code must name the class to tell the two apart. Static-importing both into one file makes
	 * any bare use of the name fail to compile as ambiguous.
	 */
	public static final int alert_dialog_list_view;
	public static final int all = 0x7F0D0028;
	public static final int always = 0x7F0D0043;
	public static final int auto = 0x7F0D004B;
	public static final int automatic = 0x7F0D005C;
	public static final int basic = 0x7F0D0029;
	public static final int beginning = 0x7F0D003B;
	public static final int bottom = 0x7F0D0056;
	public static final int box_count = 0x7F0D0054;
	public static final int button = 0x7F0D0055;
	public static final int buttonPanel = 0x7F0D006B;
	public static final int button_address = 0x7F0D00A5;
	public static final int button_address_arrow = 0x7F0D00A8;
	public static final int button_address_label = 0x7F0D00A6;
	public static final int cancel = 0x7F0D0008;
	public static final int cancel_action = 0x7F0D0133;
	public static final int cancel_button = 0x7F0D00BE;
	public static final int center = 0x7F0D0059;
	public static final int chains = 0x7F0D002A;
	/**
	 * chang_card_image belongs to the same numeric run as the change_card fields. Its 0x7F0D00B5
	 * sits between change_card_card_info_container at 0x7F0D00B4 and change_card_name at
	 * 0x7F0D00B6.
	 */
	public static final int chang_card_image;
	public static final int change_account_button = 0x7F0D0197;
	public static final int change_card_add_button;
	public static final int change_card_arrow;
	public static final int change_card_card_info_container = 0x7F0D00B4;
	public static final int change_card_default_image;
	public static final int change_card_list;
	public static final int change_card_merchant_name;
	public static final int change_card_name;
	public static final int checkbox = 0x7F0D0079;
	public static final int chronometer = 0x7F0D0139;
	public static final int collapseActionView = 0x7F0D0044;
	public static final int com_facebook_body_frame = 0x7F0D00C0;
	public static final int com_facebook_button_xout = 0x7F0D00C2;
	public static final int com_facebook_device_auth_instructions = 0x7F0D00BD;
	public static final int com_facebook_fragment_container = 0x7F0D00BA;
	public static final int com_facebook_login_activity_progress_bar = 0x7F0D00BF;
	public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7F0D00C4;
	public static final int com_facebook_tooltip_bubble_view_text_body = 0x7F0D00C3;
	public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7F0D00C1;
	public static final int confirmation_code = 0x7F0D00BB;
	public static final int contentPanel = 0x7F0D0071;
	public static final int custom = 0x7F0D0077;
	public static final int customPanel = 0x7F0D0076;
	public static final int dark = 0x7F0D004C;
	public static final int date_picker = 0x7F0D00E5;
	public static final int decor_content_parent = 0x7F0D007F;
	public static final int default_activity_button = 0x7F0D0067;
	public static final int demo_round_view_text = 0x7F0D00E7;
	public static final int dialog_bar;
	public static final int dialog_buttons_container;
	public static final int dialog_content;
	public static final int dialog_icon;
	public static final int dialog_title;
	public static final int disableHome = 0x7F0D002F;
	public static final int display_always = 0x7F0D005D;
	public static final int distance = 0x7F0D00A9;
	public static final int distance_measure = 0x7F0D00AA;
	public static final int distance_panel = 0x7F0D00A7;
	public static final int drawer_layout;
	public static final int edit_info_edit_email;
	public static final int edit_info_next;
	public static final int edit_query = 0x7F0D0082;
	public static final int edit_user_avatar;
	public static final int edit_user_custom_views_container;
	public static final int end = 0x7F0D003C;
	public static final int end_padder = 0x7F0D013E;
	public static final int expand_activities_button = 0x7F0D0065;
	public static final int expanded_menu = 0x7F0D0078;
	public static final int get_in_touch_bottom_expander;
	public static final int get_in_touch_item_text;
	public static final int get_in_touch_items_container;
	public static final int get_in_touch_message;
	public static final int get_in_touch_powered_by_container;
	public static final int get_in_touch_social_container;
	/**
	 * Four get_in_touch_social fields take the low values 0x7F0D0009 to 0x7F0D000C. The other
	 * get_in_touch fields fill 0x7F0D0119 to 0x7F0D011F, so a shared name prefix does not mean
	 * neighbouring values.
	 */
	public static final int get_in_touch_social_facebook;
	public static final int get_in_touch_social_image_view;
	public static final int get_in_touch_social_instagram;
	public static final int get_in_touch_social_twitter;
	public static final int get_in_touch_social_vk;
	public static final int gone = 0x7F0D004E;
	public static final int google_sign_in;
	public static final int home = 0x7F0D000D;
	public static final int homeAsUp = 0x7F0D0030;
	public static final int hybrid = 0x7F0D0040;
	public static final int icon = 0x7F0D0069;
	public static final int icon_only = 0x7F0D0048;
	public static final int ifRoom = 0x7F0D0045;
	public static final int image = 0x7F0D0066;
	public static final int info = 0x7F0D013D;
	public static final int inline = 0x7F0D0057;
	public static final int invisible = 0x7F0D004F;
	public static final int item_touch_helper_previous_elevation = 0x7F0D000E;
	public static final int large = 0x7F0D005F;
	public static final int layout_holder;
	public static final int left = 0x7F0D005A;
	public static final int left_drawer;
	public static final int light = 0x7F0D004D;
	public static final int line1 = 0x7F0D0137;
	public static final int line3 = 0x7F0D013B;
	public static final int listMode = 0x7F0D002C;
	public static final int list_item = 0x7F0D0068;
	public static final int listactivity_list;
	public static final int map_button_show_me = 0x7F0D000F;
	public static final int map_button_zoom_in = 0x7F0D0010;
	public static final int map_button_zoom_out = 0x7F0D0011;
	public static final int map_fragment = 0x7F0D0012;
	public static final int map_touch_layout = 0x7F0D012C;
	public static final int media_actions = 0x7F0D0135;
	public static final int messenger_send_button = 0x7F0D012D;
	public static final int middle = 0x7F0D003D;
	public static final int multiply = 0x7F0D0036;
	public static final int nameEdit;
	public static final int navigation_bar = 0x7F0D0013;
	public static final int never = 0x7F0D0046;
	public static final int never_display = 0x7F0D005E;
	public static final int none = 0x7F0D002B;
	public static final int normal = 0x7F0D002D;
	public static final int open_graph = 0x7F0D0051;
	public static final int packed = 0x7F0D0026;
	public static final int page = 0x7F0D0052;
	public static final int parent = 0x7F0D0023;
	public static final int parentPanel = 0x7F0D006D;
	public static final int payment_list_image = 0x7F0D014C;
	public static final int payment_list_item_card_info_container = 0x7F0D014B;
	public static final int payment_list_item_checked = 0x7F0D014E;
	public static final int payment_list_item_resubmit = 0x7F0D014F;
	public static final int payment_list_name = 0x7F0D014D;
	public static final int phoneEdit;
	public static final int phone_signin_ok;
	public static final int progress_bar = 0x7F0D00BC;
	public static final int progress_circular = 0x7F0D0014;
	public static final int progress_dialog = 0x7F0D00B0;
	public static final int progress_horizontal = 0x7F0D0015;
	public static final int progress_message;
	public static final int radio = 0x7F0D007B;
	public static final int region_picker_list;
	public static final int region_picker_list_item_code;
	public static final int region_picker_list_item_country_name;
	public static final int region_picker_list_item_flag;
	public static final int region_picker_search_box;
	public static final int register_country_code_button;
	public static final int right = 0x7F0D005B;
	public static final int satellite = 0x7F0D0041;
	public static final int screen = 0x7F0D0037;
	public static final int scrollIndicatorDown = 0x7F0D0075;
	public static final int scrollIndicatorUp = 0x7F0D0072;
	public static final int scrollView = 0x7F0D0073;
	public static final int search_badge = 0x7F0D0084;
	public static final int search_bar = 0x7F0D0083;
	public static final int search_button = 0x7F0D0085;
	public static final int search_close_btn = 0x7F0D008A;
	public static final int search_edit_frame = 0x7F0D0086;
	public static final int search_go_btn = 0x7F0D008C;
	public static final int search_mag_icon = 0x7F0D0087;
	public static final int search_plate = 0x7F0D0088;
	public static final int search_src_text = 0x7F0D0089;
	public static final int search_voice_btn = 0x7F0D008D;
	public static final int select_dialog_listview = 0x7F0D008E;
	public static final int selectoffer_button_action = 0x7F0D01F2;
	public static final int selectoffer_text_rating = 0x7F0D01F1;
	public static final int shortcut = 0x7F0D007A;
	public static final int showCustom = 0x7F0D0031;
	public static final int showHome = 0x7F0D0032;
	public static final int showTitle = 0x7F0D0033;
	public static final int sideMenuList;
	public static final int sidemenu_new_version_available = 0x7F0D0097;
	public static final int sidemenu_profile_name = 0x7F0D0193;
	public static final int sidemenu_profile_phone = 0x7F0D0194;
	public static final int sidemenu_profile_settings = 0x7F0D0196;
	public static final int sidemenu_profileitem_company_name = 0x7F0D0195;
	public static final int sidemenu_signout_button = 0x7F0D0198;
	/**
	 * The ten sign_in fields are blank finals set to the consecutive values 0x7F0D01A3 through
	 * 0x7F0D01AC, so none of them can be a switch case label.
	 */
	public static final int sign_in_buttons_container;
	public static final int sign_in_error_title;
	public static final int sign_in_image_container;
	public static final int sign_in_image_demo_prod_image_demo;
	public static final int sign_in_image_demo_prod_image_prod;
	public static final int sign_in_message;
	public static final int sign_in_progress;
	public static final int sign_in_reconnect;
	public static final int sign_in_switch;
	public static final int sign_in_switch_label;
	public static final int small = 0x7F0D0060;
	/**
	 * Seven of the eight sms_code fields take 0x7F0D01AD to 0x7F0D01B3, continuing straight after
	 * the sign_in run. sms_code_terms_and_conditions is the exception at 0x7F0D0017.
	 */
	public static final int sms_code_edit;
	public static final int sms_code_message;
	public static final int sms_code_no_sms;
	public static final int sms_code_progress;
	public static final int sms_code_terms_and_conditions;
	public static final int sms_code_time_line;
	public static final int sms_code_time_line_hint;
	public static final int sms_code_tryagain;
	public static final int spacer = 0x7F0D006C;
	public static final int split_action_bar = 0x7F0D0018;
	public static final int spread = 0x7F0D0024;
	public static final int spread_inside = 0x7F0D0027;
	public static final int src_atop = 0x7F0D0038;
	public static final int src_in = 0x7F0D0039;
	public static final int src_over = 0x7F0D003A;
	public static final int standard = 0x7F0D0049;
	public static final int status_bar_latest_event_content = 0x7F0D0134;
	public static final int submit_area = 0x7F0D008B;
	public static final int tabMode = 0x7F0D002E;
	public static final int terrain = 0x7F0D0042;
	public static final int text = 0x7F0D013C;
	public static final int text2 = 0x7F0D013A;
	public static final int textSpacerNoButtons = 0x7F0D0074;
	public static final int time = 0x7F0D0138;
	public static final int time_picker = 0x7F0D00E6;
	public static final int title = 0x7F0D006A;
	public static final int title_template = 0x7F0D006F;
	/**
	 * toolbar, toolbar_button_right and toolbar_title get 0x7F0D0019, 0x7F0D001A and 0x7F0D001B in
	 * the static block. They are read at run time rather than inlined into callers.
	 */
	public static final int toolbar;
	public static final int toolbar_button_right;
	public static final int toolbar_title;
	public static final int top = 0x7F0D0058;
	public static final int topPanel = 0x7F0D006E;
	public static final int two_lines_widget_text = 0x7F0D001C;
	public static final int two_lines_widget_title = 0x7F0D001D;
	public static final int unknown = 0x7F0D0053;
	public static final int up = 0x7F0D0020;
	public static final int useLogo = 0x7F0D0034;
	public static final int user_avatar_add_photo;
	public static final int user_avatar_add_photo_alpha_wrapper;
	public static final int user_avatar_hint = 0x7F0D01E8;
	public static final int user_avatar_image;
	public static final int user_avatar_progress;
	public static final int userinfo_button_avatar = 0x7F0D0144;
	public static final int userpanel_text_company_name = 0x7F0D01F0;
	public static final int userpanel_text_user_name = 0x7F0D01EF;
	public static final int visible = 0x7F0D0050;
	public static final int wide = 0x7F0D004A;
	public static final int withText = 0x7F0D0047;
	/**
	 * LayoutIds also has a working_teaser, with 0x7f03009f against 0x7F0D021B here. The same rule
	 * applies as for alert_dialog_list_view: qualify by class name.
	 */
	public static final int working_teaser = 0x7F0D021B;
	public static final int wrap = 0x7F0D0025;
	public static final int wrap_content = 0x7F0D0035;

	/**
	 * This runs once, when the class is initialized. Each blank final above must be assigned
	 * exactly once. Dropping a line here, or assigning a field twice, is a compile error. No
	 * assignment reads another field, so the order of these lines does not affect any value.
	 */
	static
	{
		action_logout = 0x7F0D021E;
		add_card_add_button = 0x7F0D0099;
		add_card_card_holder_dni = 0x7F0D00A1;
		add_card_card_holder_email = 0x7F0D00A0;
		add_card_card_holder_name = 0x7F0D009F;
		add_card_cvv = 0x7F0D009B;
		add_card_expire_date = 0x7F0D009A;
		add_card_message_error = 0x7F0D00A3;
		add_card_message_success = 0x7F0D00A2;
		add_card_number = 0x7F0D0098;
		add_card_postal_code = 0x7F0D009D;
		add_card_region = 0x7F0D009C;
		add_card_region_progress = 0x7F0D009E;
		add_card_skip_button = 0x7F0D00A4;
		alert_dialog_list_view = 0x7F0D00AF;
		chang_card_image = 0x7F0D00B5;
		change_card_add_button = 0x7F0D00E4;
		change_card_arrow = 0x7F0D00B9;
		change_card_default_image = 0x7F0D00B7;
		change_card_list = 0x7F0D00E3;
		change_card_merchant_name = 0x7F0D00B8;
		change_card_name = 0x7F0D00B6;
		dialog_bar = 0x7F0D00AD;
		dialog_buttons_container = 0x7F0D0091;
		dialog_content = 0x7F0D0090;
		dialog_icon = 0x7F0D00AE;
		dialog_title = 0x7F0D008F;
		drawer_layout = 0x7F0D0093;
		edit_info_edit_email = 0x7F0D01EC;
		edit_info_next = 0x7F0D01EE;
		edit_user_avatar = 0x7F0D01E9;
		edit_user_custom_views_container = 0x7F0D01EB;
		get_in_touch_bottom_expander = 0x7F0D011B;
		get_in_touch_item_text = 0x7F0D011E;
		get_in_touch_items_container = 0x7F0D011A;
		get_in_touch_message = 0x7F0D0119;
		get_in_touch_powered_by_container = 0x7F0D011D;
		get_in_touch_social_container = 0x7F0D011C;
		get_in_touch_social_facebook = 0x7F0D0009;
		get_in_touch_social_image_view = 0x7F0D011F;
		get_in_touch_social_instagram = 0x7F0D000A;
		get_in_touch_social_twitter = 0x7F0D000B;
		get_in_touch_social_vk = 0x7F0D000C;
		google_sign_in = 0x7F0D00B3;
		layout_holder = 0x7F0D0092;
		left_drawer = 0x7F0D0094;
		listactivity_list = 0x7F0D012B;
		nameEdit = 0x7F0D01EA;
		phoneEdit = 0x7F0D0100;
		phone_signin_ok = 0x7F0D00B2;
		progress_message = 0x7F0D00B1;
		region_picker_list = 0x7F0D0175;
		region_picker_list_item_code = 0x7F0D0178;
		region_picker_list_item_country_name = 0x7F0D0177;
		region_picker_list_item_flag = 0x7F0D0176;
		region_picker_search_box = 0x7F0D0174;
		register_country_code_button = 0x7F0D00FF;
		sideMenuList = 0x7F0D0096;
		sign_in_buttons_container = 0x7F0D01AA;
		sign_in_error_title = 0x7F0D01A4;
		sign_in_image_container = 0x7F0D01A3;
		sign_in_image_demo_prod_image_demo = 0x7F0D01AB;
		sign_in_image_demo_prod_image_prod = 0x7F0D01AC;
		sign_in_message = 0x7F0D01A6;
		sign_in_progress = 0x7F0D01A5;
		sign_in_reconnect = 0x7F0D01A9;
		sign_in_switch = 0x7F0D01A8;
		sign_in_switch_label = 0x7F0D01A7;
		sms_code_edit = 0x7F0D01AE;
		sms_code_message = 0x7F0D01AD;
		sms_code_no_sms = 0x7F0D01B2;
		sms_code_progress = 0x7F0D01B3;
		sms_code_terms_and_conditions = 0x7F0D0017;
		sms_code_time_line = 0x7F0D01B1;
		sms_code_time_line_hint = 0x7F0D01B0;
		sms_code_tryagain = 0x7F0D01AF;
		toolbar = 0x7F0D0019;
		toolbar_button_right = 0x7F0D001A;
		toolbar_title = 0x7F0D001B;
		user_avatar_add_photo = 0x7F0D0021;
		user_avatar_add_photo_alpha_wrapper = 0x7F0D0022;
		user_avatar_image = 0x7F0D0145;
		user_avatar_progress = 0x7F0D0146;
	}
}
