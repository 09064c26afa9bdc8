/*
 * Five int ids, one for the preloader and one for each enter or exit animation of the confirm
 * button and the drop-off hints. The private constructor keeps the class from being instantiated.
 */
package unnamed;

/**
 * Compile-time int constants, one per animation the booking's screens play.
 */
public final class AnimationIds {

    public static final int requesting_driver_preloader_anim = 0x7f040500;
    public static final int general_confirm_button_enter_animation = 0x7f040501;
    public static final int general_confirm_button_exit_animation = 0x7f040502;
    public static final int dropoff_address_hints_enter_animation = 0x7f040503;
    public static final int dropoff_address_hints_exit_animation = 0x7f040504;

    private AnimationIds() {
    }
}
