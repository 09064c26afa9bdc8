/*
 * Maps each Transition to a pair of window animation resources, and animates single views in
 * place. enterAnimation and exitAnimation are meant to be used together: FROM_BOTTOM slides the
 * new screen up while the old one holds, and TO_BOTTOM holds the screen beneath while the leaving
 * one slides down. The slide helpers move a view by its own height. animateVisibility, crossFade
 * and fadeIn switch visibility and start a view animation in the same call, with both fades
 * lasting FADE_DURATION.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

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
			// The incoming screen slides up while the outgoing one holds still in exitAnimation.
			case FROM_BOTTOM:
				return R.anim.slide_in_bottom;
			// The screen coming back underneath holds still while the leaving screen slides out.
			case TO_BOTTOM:
				return R.anim.hold;
			// DEFAULT_SYSTEM and NONE both return 0.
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
			// Pairs with slide_in_bottom so the screen being covered stays in place.
			case FROM_BOTTOM:
				return R.anim.hold;
			case TO_BOTTOM:
				return R.anim.slide_out_bottom;
			default:
				return 0;
		}
	}

	/**
	 * Shows the view by sliding it up from its own height over the duration in ms.
	 */
	public static void slideLayerUp( final View view, final int duration )
	{
		view.setVisibility( View.VISIBLE );
		// The Y delta runs from 1 to 0 of the view's own height, so a 300 px view starts 300 px
		// below and ends at its own position.
		final Animation animation = new TranslateAnimation( Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0 );
		animation.setDuration( duration );
		view.startAnimation( animation );
	}

	/**
	 * Slides the view down by its own height over the duration in ms, then hides it.
	 */
	public static void slideLayerDown( final View view, final int duration )
	{
		// The Y delta runs from 0 to 1, moving the view one full height down.
		final Animation animation = new TranslateAnimation( Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1 );
		animation.setDuration( duration );
		animation.setAnimationListener( new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart( final Animation a )
			{
			}

			@Override
			public void onAnimationEnd( final Animation a )
			{
				// The view stays visible for the whole slide and becomes GONE only once it ends; a
				// cancelled animation may never reach this point.
				view.setVisibility( View.GONE );
			}

			@Override
			public void onAnimationRepeat( final Animation a )
			{
			}
		} );
		view.startAnimation( animation );
	}

	/**
	 * Sets the view's visibility, playing the enter animation when it shows and the exit animation
	 * when it hides; the listener, if any, hears the animation. A view already so does nothing.
	 */
	public static void animateVisibility( final View view, final int visibility, final Animation enter, final Animation exit,
			final Animation.AnimationListener listener )
	{
		// Returning early means the listener is not attached and hears nothing when the visibility
		// is unchanged.
		if ( view.getVisibility() == visibility )
		{
			return;
		}
		// Only VISIBLE uses enter; INVISIBLE and GONE both use exit.
		final Animation animation = visibility == View.VISIBLE ? enter : exit;
		// The listener is set on the shared Animation object, replacing any listener it already
		// had.
		animation.setAnimationListener( listener );
		view.setVisibility( visibility );
		view.startAnimation( animation );
	}

	/**
	 * Fades the first view in over the second, which fades out and ends with the visibility given.
	 */
	public static void crossFade( final android.content.Context context, final View show, final View hide, final int hiddenVisibility )
	{
		fadeIn( context, show );
		final android.view.animation.AlphaAnimation out = new android.view.animation.AlphaAnimation( 1f, 0f );
		out.setDuration( FADE_DURATION );
		// The target visibility is set before the fade starts, so the view already has its final
		// state when the animation begins.
		hide.setVisibility( hiddenVisibility );
		hide.startAnimation( out );
	}

	/**
	 * Shows the view, fading it in.
	 */
	public static void fadeIn( final android.content.Context context, final View view )
	{
		final android.view.animation.AlphaAnimation in = new android.view.animation.AlphaAnimation( 0f, 1f );
		in.setDuration( FADE_DURATION );
		view.setVisibility( View.VISIBLE );
		view.startAnimation( in );
	}

	/**
	 * In milliseconds; used for both the fade-in and the fade-out.
	 */
	private static final long FADE_DURATION = 250;
}
