package unnamed;

/**
 * Style ids, pinned in res/values/public_*.xml; every value shares the upper half 0x7F05.
 */
public final class StyleIds
{
	public static final int style_flat_button = 0x7F050400;

	private StyleIds()
	{
	}
}
