/*
 * Removes each finished animation from the collection that
 * PassengerWalletActivity.getRunningAnimations returns for its activity; start and repeat events
 * are ignored.
 */
package unnamed;

import android.view.animation.Animation;

import com.lanviren.taxi.passenger.presentation.wallet.PassengerWalletActivity;

/**
 * Drops a finished margin animation from the wallet's running set, so taps are taken again.
 */
public class AnimationEndListener implements Animation.AnimationListener {

    /**
     * The activity whose running animations are updated, held for as long as this listener is.
     */
    private final PassengerWalletActivity activity;

    public AnimationEndListener(PassengerWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        PassengerWalletActivity.getRunningAnimations(activity).remove(animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
