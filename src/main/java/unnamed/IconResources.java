package unnamed;

/**
 * Ids of the app's drawables (type 0x7f02), each pinned to its value in res/values/public_*.xml.
 */
public final class IconResources {

	/** The small icon of the app's notifications. */
	public static final int ic_notification_normal = 0x7f020100;

	private IconResources() {
	}
}
