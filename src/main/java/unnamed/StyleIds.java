/*
 * Style resource ids kept as compile-time int constants, so code can name them without looking
 * them up.
 */
package unnamed;

/**
 * Style ids, pinned in res/values/public_*.xml; every value shares the upper half 0x7F05.
 */
public final class StyleIds
{
	public static final int style_flat_button = 0x7F050400;
	public static final int style_text_highlight = 0x7F050410;
	public static final int style_text_hint_large_font_light = 0x7F050411;

	private StyleIds()
	{
	}
}
