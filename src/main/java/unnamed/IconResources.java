package unnamed;

/**
 * Drawable ids, pinned in res/values/public_*.xml; every value shares the upper half 0x7F02.
 */
public final class IconResources
{
	public static final int ic_header_close_a = 0x7F020400;
	public static final int ic_header_back_arrow_a = 0x7F020401;
	public static final int ic_flag_placeholder = 0x7F020402;
	public static final int ic_avatar_placeholder = 0x7F020403;

	private IconResources()
	{
	}
}
