package unnamed;

import com.lanviren.taxi.passenger.R;

/**
 * Window animations of each {@link Transition}, for Activity.overridePendingTransition. 0 means no
 * animation.
 */
public final class TransitionAnimations
{

	private TransitionAnimations()
	{
	}

	/**
	 * The animation of the screen that comes in.
	 */
	public static int enterAnimation( final Transition transition )
	{
		switch ( transition )
		{
			case FROM_BOTTOM:
				return R.anim.slide_in_bottom;
			case TO_BOTTOM:
				return R.anim.hold;
			default:
				return 0;
		}
	}

	/**
	 * The animation of the screen that goes out.
	 */
	public static int exitAnimation( final Transition transition )
	{
		switch ( transition )
		{
			case FROM_BOTTOM:
				return R.anim.hold;
			case TO_BOTTOM:
				return R.anim.slide_out_bottom;
			default:
				return 0;
		}
	}
}
