/*
 * Interpolates a view's bottom margin linearly, from the margin read at construction to the
 * target, and requests a new layout on every frame.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.lanviren.taxi.passenger.presentation.wallet.PassengerWalletActivity;

/**
 * Moves a wallet entry's bottom margin from its current value to the target, which pushes the
 * entries below it down or pulls them back up.
 */
public class BottomMarginAnimation extends Animation {

    private final View view;
    private final int startMargin;
    private final int targetMargin;

    public BottomMarginAnimation(PassengerWalletActivity activity, View view, int targetMargin) {
        this.view = view;
        // The start is read once, here, so the view's layout params must already be margin params
        // when the animation is built, or the cast throws.
        this.startMargin = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin;
        this.targetMargin = targetMargin;
    }

    /**
     * Going from 0 to 200, interpolatedTime 0.5 gives 100. The int cast truncates, so 0 to 5 at
     * 0.5 gives 2.
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin =
                startMargin + (int) ((targetMargin - startMargin) * interpolatedTime);
        view.requestLayout();
    }
}
