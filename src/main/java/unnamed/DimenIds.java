package unnamed;

/**
 * All values share the upper half 0x7f0a. Only fade_animation_duration is left blank and set in
 * the static block, so it alone is read at run time rather than inlined.
 */
public final class DimenIds
{
	public static final int abc_config_activityDefaultDur        = 0x7f0a0001;
	public static final int abc_config_activityShortDur          = 0x7f0a0002;
	public static final int abc_max_action_buttons               = 0x7f0a0000;
	public static final int action_list_dialog_animation_duration
		= 0x7f0a0003;
	public static final int activity_anim_duration               = 0x7f0a0004;
	public static final int activity_vertical_anim_duration      = 0x7f0a0005;
	public static final int cancel_button_image_alpha            = 0x7f0a0006;
	public static final int fade_animation_duration;
	public static final int flip_animation_duration              = 0x7f0a000b;
	public static final int google_play_services_version         = 0x7f0a000d;
	public static final int status_bar_notification_info_maxnum  = 0x7f0a0010;
	public static final int text_header_max_lines                = 0x7f0a0011;
	public static final int track_abstract_max_lines             = 0x7f0a0012;

	static
	{
		fade_animation_duration    = 0x7f0a000a;
	}
}
