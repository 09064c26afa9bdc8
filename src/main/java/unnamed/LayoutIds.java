package unnamed;

/**
 * All values share the upper half 0x7F03. Hex digits appear in both cases, and 0x7F03 and 0x7f03
 * are the same number. Fields with an inline initializer are inlined into callers; blank finals
 * are read from this class at run time.
 */
public final class LayoutIds
{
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
	 * The four action_list_dialog fields get 0x7F030019 to 0x7F03001C in the static block.
	 * activity_navigation_bar_frame gets 0x7F03001D, just before the inline 0x7F03001E of
	 * activity_side_menu_frame, so block-assigned and inline values interleave within one numeric
	 * run.
	 */
	public static final int action_list_dialog_button_destructive;
	public static final int action_list_dialog_button_negative;
	public static final int action_list_dialog_button_positive;
	public static final int action_list_dialog_frame;
	public static final int activity_navigation_bar_frame;
	public static final int activity_side_menu_frame
		= 0x7F03001E;	
	public static final int add_credit_card;
	public static final int address_button         = 0x7F030022;
	public static final int address_view          = 0x7F030023;
	/**
	 * The eleven alert_dialog fields span 0x7F030024 to 0x7F03002E (0x2E - 0x24 + 1 = 11).
	 * alert_dialog_frame is declared first but gets 0x7F030028, after the four button fields.
	 */
	public static final int alert_dialog_frame;
	public static final int alert_dialog_button_destructive;
	public static final int alert_dialog_button_negative;
	public static final int alert_dialog_button_neutral;
	public static final int alert_dialog_button_positive;
	public static final int alert_dialog_item;

	/**
	 * ViewIds also declares alert_dialog_list_view, with 0x7F0D00AF. Refer to this one as
	 * LayoutIds.alert_dialog_list_view wherever both classes are in scope.
	 */
	public static final int alert_dialog_list_view;
	public static final int alert_dialog_message;
	public static final int alert_dialog_multichoice;
	public static final int alert_dialog_progress_view;
	public static final int alert_dialog_singlechoice;
	public static final int auth;
	public static final int change_card_list_item;
	public static final int com_facebook_activity_layout
		= 0x7f030031;
	public static final int com_facebook_device_auth_dialog_fragment
		= 0x7f030032;
	public static final int com_facebook_login_fragment
		= 0x7f030033;
	public static final int com_facebook_tooltip_bubble
		= 0x7f030034;
	public static final int credit_card_list;

	public static final int date_time_picker
		= 0x7f030039;
	public static final int demo_round_view;
	public static final int edit_phone = 0x7f030043;
	public static final int get_in_touch;
	public static final int get_in_touch_item;
	public static final int get_in_touch_social;
	public static final int horizontal_divider
		= 0x7f03004d;
	public static final int listactivity;
	public static final int map_google
		= 0x7f030052;
	public static final int messenger_button_send_blue_large
		= 0x7f030053;	
	public static final int messenger_button_send_blue_round
		= 0x7f030054;	
	public static final int messenger_button_send_blue_small
		= 0x7f030055;	
	public static final int messenger_button_send_white_large
		= 0x7f030056;	
	public static final int messenger_button_send_white_round
		= 0x7f030057;	
	public static final int messenger_button_send_white_small
		= 0x7f030058;	
	public static final int notification_media_action
		= 0x7f03005a;	
	public static final int notification_media_cancel_action
		= 0x7f03005b;	
	public static final int notification_template_big_media
		= 0x7f03005c;	
	public static final int notification_template_big_media_narrow
		= 0x7f03005d;	
	public static final int notification_template_lines
		= 0x7f03005e;	
	public static final int notification_template_media
		= 0x7f03005f;	
	public static final int notification_template_part_chronometer
		= 0x7f030060;	
	public static final int notification_template_part_time
		= 0x7f030061;	
	public static final int payment_list_item = 0x7f030068;

	public static final int production_round_view
		= 0x7f03006e;
	public static final int region_picker;
	public static final int region_picker_list_item;
	public static final int select_dialog_item_material
		= 0x7f030074;	
	public static final int select_dialog_multichoice_material
		= 0x7f030075;	
	public static final int select_dialog_singlechoice_material
		= 0x7f030076;	
	public static final int sidemenu_profileitem
		= 0x7f03007d;	
	public static final int sign_in;
	public static final int sign_in_image_demo_prod_image;
	public static final int sms_code;
	public static final int spinner_item;
	public static final int support_simple_spinner_dropdown_item
		= 0x7f030085;
	//user stuff
	public static final int user_avatar = 0x7f030093;
	public static final int user_info;
	public static final int user_panel = 0x7f030095;
	/**
	 * ViewIds also has a working_teaser field, with a different value.
	 */
	public static final int working_teaser
		= 0x7f03009f;

	/**
	 * Each blank final declared above must be assigned exactly once here, or the class does not
	 * compile. None of these fields can serve as a switch case label, because none is a constant
	 * expression.
	 */
	static
	{
		action_list_dialog_button_destructive = 0x7F030019;
		action_list_dialog_button_negative = 0x7F03001A;
		action_list_dialog_button_positive = 0x7F03001B;
		action_list_dialog_frame = 0x7F03001C;
		activity_navigation_bar_frame = 0x7F03001D;
		add_credit_card = 0x7F030021;
		alert_dialog_button_destructive = 0x7F030024;
		alert_dialog_button_negative = 0x7F030025;
		alert_dialog_button_neutral = 0x7F030026;
		alert_dialog_button_positive = 0x7F030027;
		alert_dialog_frame = 0x7F030028;
		alert_dialog_item = 0x7F030029;
		alert_dialog_list_view = 0x7F03002A;
		alert_dialog_message = 0x7F03002B;
		alert_dialog_multichoice = 0x7F03002C;
		alert_dialog_progress_view = 0x7F03002D;
		alert_dialog_singlechoice = 0x7F03002E;
		auth = 0x7F03002F;
		change_card_list_item = 0x7F030030;
		credit_card_list = 0x7f030038;
		demo_round_view = 0x7f03003a;
		get_in_touch = 0x7f03004a;
		get_in_touch_item = 0x7f03004b;
		get_in_touch_social = 0x7f03004c;
		listactivity = 0x7f030051;
		region_picker = 0x7f030070;
		region_picker_list_item = 0x7f030071;
		sign_in = 0x7f030081;
		sign_in_image_demo_prod_image = 0x7f030082;
		sms_code = 0x7f030083;
		spinner_item = 0x7f030084;
		user_info = 0x7f030094;
	}
}
