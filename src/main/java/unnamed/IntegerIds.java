/*
 * Holds a flat table of named int constants, so other code can refer to each value by name instead
 * of by literal number; the class keeps no state and has no behavior.
 */
package unnamed;

public final class IntegerIds {

    public static final int abc_config_activityDefaultDur = 0x7f0a0001;

    public static final int abc_config_activityShortDur = 0x7f0a0002;

    /**
     * Values do not follow declaration order: this entry has the lowest value, 0x7f0a0000, while
     * the two entries above it have 0x7f0a0001 and 0x7f0a0002.
     */
    public static final int abc_max_action_buttons = 0x7f0a0000;

    public static final int action_list_dialog_animation_duration = 0x7f0a0003;

    public static final int activity_anim_duration = 0x7f0a0004;

    public static final int activity_vertical_anim_duration = 0x7f0a0005;

    public static final int cancel_button_image_alpha = 0x7f0a0006;

    public static final int confirm_booking_animation_duration = 0x7f0a0007;

    public static final int dropoff_address_hints_animation_duration = 0x7f0a0008;

    public static final int edit_address_view_animation_duration = 0x7f0a0009;

    public static final int fade_animation_duration = 0x7f0a000a;

    public static final int flip_animation_duration = 0x7f0a000b;

    public static final int general_confirm_button_animation_duration = 0x7f0a000c;

    public static final int google_play_services_version = 0x7f0a000d;

    public static final int infinite_rotate_duration = 0x7f0a000e;

    public static final int pickup_location_fade_animation_duration = 0x7f0a000f;

    public static final int status_bar_notification_info_maxnum = 0x7f0a0010;

    public static final int text_header_max_lines = 0x7f0a0011;

    public static final int track_abstract_max_lines = 0x7f0a0012;

    public static final int wallet_item_text_shadowRadius = 0x7f0a0013;

    public static final int wallet_item_text_shadow_dy = 0x7f0a0014;

    /**
     * The 22 values run without gaps from 0x7f0a0000 to 0x7f0a0015, and none repeats, so any new
     * entry needs an unused value to stay distinct.
     */
    public static final int wallet_select_item_animation_duration = 0x7f0a0015;

}
