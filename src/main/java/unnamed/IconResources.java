package unnamed;

/**
 * Ids of the app's drawables (type 0x7f02), each pinned to its value in res/values/public_*.xml.
 */
public final class IconResources {

	/** The small icon of the app's notifications. */
	public static final int ic_notification_normal = 0x7f020100;
	public static final int ic_header_close_a = 0x7F020400;
	public static final int ic_header_back_arrow_a = 0x7F020401;
	public static final int ic_flag_placeholder = 0x7F020402;

	private IconResources() {
	}
}
