/*
 * Maps each screen the processors ask for to a passenger Activity, launched through the inherited
 * launchActivity with a controller or page id and a transition. It records every attached
 * activity, so closePage can find screens by the controller id in their intent and finish them,
 * pruning activities that are finishing or destroyed as it goes. The show and open methods differ
 * only in the activity class they launch, and the ones without @Override are reachable only
 * through a PassengerNavigator reference.
 */
package unnamed;

import android.app.Activity;

import com.lanviren.taxi.passenger.presentation.PassengerAddCreditCardActivity;
import com.lanviren.taxi.passenger.presentation.PassengerAddPaymentMethodActivity;
import com.lanviren.taxi.passenger.presentation.PassengerConfirmBookingActivity;
import com.lanviren.taxi.passenger.presentation.PassengerDropoffAddressActivity;
import com.lanviren.taxi.passenger.presentation.PassengerFaresActivity;
import com.lanviren.taxi.passenger.presentation.PassengerNotesActivity;
import com.lanviren.taxi.passenger.presentation.PassengerPickupTimeActivity;
import com.lanviren.taxi.passenger.presentation.PassengerSelectServiceClassActivity;
import com.lanviren.taxi.passenger.presentation.wallet.PassengerJoinReferralStatusActivity;
import com.lanviren.taxi.passenger.presentation.wallet.PassengerPaymentListActivity;
import com.lanviren.taxi.passenger.presentation.wallet.PassengerPromoCodeActivity;
import com.lanviren.taxi.passenger.presentation.wallet.PassengerWalletActivity;
import com.lanviren.taxi.passenger.presentation.PassengerPickupActivity;
import com.lanviren.taxi.passenger.presentation.orders.FutureOrderActivity;
import com.lanviren.taxi.passenger.presentation.orders.OrderListActivity;
import com.lanviren.taxi.passenger.presentation.orders.OrderStatusActivity;
import com.lanviren.taxi.passenger.presentation.orders.RecentOrderActivity;
import com.lanviren.taxi.passenger.presentation.orders.TipsActivity;
import com.lanviren.taxi.passenger.presentation.orders.TripDetailsActivity;
import com.lanviren.taxi.passenger.presentation.orders.TripSummaryActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The passenger app's navigator: the ActivityOverlayNavigator, which opens the screens from the
 * one on top (or on the next resume while none is), with the passenger's pages closed by id.
 */
public class PassengerNavigator extends ActivityOverlayNavigator implements ChildManager, OrderRouter, AppNavigator, PageNavigator,
        Navigator<RouteController, RouteState> {

    /**
     * Every attached activity, kept until closePage finds it finishing, destroyed or matching;
     * attach appends without checking for duplicates.
     */
    private final List<Activity> screens = new ArrayList<>();

    @Override
    public void attach(Activity activity) {
        // The base class attaches first, then the activity is recorded for closePage.
        super.attach(activity);
        screens.add(activity);
    }

    /**
     * The main screen: the map, where the pickup is set.
     */
    public void showMainScreen(int controllerId, Transition transition) {
        // Not on any interface here, so callers need a PassengerNavigator to reach it.
        launchActivity(PassengerPickupActivity.class, controllerId, transition);
    }

    // The order pages.

    @Override
    public void showOrderListPage(int controllerId, Transition transition) {
        // Like all the show and open methods, passes the id on to launchActivity, where the screen
        // gets the id it binds to.
        launchActivity(OrderListActivity.class, controllerId, transition);
    }

    @Override
    public void showOrderPage(int controllerId, Transition transition) {
        launchActivity(OrderStatusActivity.class, controllerId, transition);
    }

    @Override
    public void openRecentPage(int controllerId, Transition transition) {
        launchActivity(RecentOrderActivity.class, controllerId, transition);
    }

    @Override
    public void openFuturePage(int controllerId, Transition transition) {
        launchActivity(FutureOrderActivity.class, controllerId, transition);
    }

    @Override
    public void showTripDetailsPage(int controllerId, Transition transition) {
        launchActivity(TripDetailsActivity.class, controllerId, transition);
    }

    @Override
    public void showTipsPage(int controllerId, Transition transition) {
        launchActivity(TipsActivity.class, controllerId, transition);
    }

    @Override
    public void closePage(int controllerId, Transition transition) {
        // Removing through the iterator allows pruning while scanning, and the loop does not stop
        // at the first match, so every live screen with this id is finished.
        for (Iterator<Activity> it = screens.iterator(); it.hasNext(); ) {
            Activity screen = it.next();
            if (screen.isFinishing() || screen.isDestroyed()) {
                it.remove();
            } else if (screen.getIntent().getIntExtra(ActorContainer.CONTROLLER_ID, ActorContainer.NO_ID) == controllerId) {
                it.remove();
                // finish starts the close, and overridePendingTransition must follow it to replace
                // the platform's exit animation.
                screen.finish();
                // DEFAULT_SYSTEM keeps the platform animation; any other transition is turned into
                // enter and exit animations through TransitionAnimations.
                if (transition != Transition.DEFAULT_SYSTEM) {
                    screen.overridePendingTransition(TransitionAnimations.enterAnimation(transition),
                            TransitionAnimations.exitAnimation(transition));
                }
            }
        }
    }

    /**
     * The card form, with the passenger app's toolbar.
     */
    @Override
    public void showAddCreditCard(int controllerId, Transition transition) {
        // Overrides the inherited card form so that the passenger's own activity opens.
        launchActivity(PassengerAddCreditCardActivity.class, controllerId, transition);
    }

    /**
     * The trip summary with the ride's payment, once the ride is over.
     */
    public void showTripSummaryPage(int pageId, Transition transition) {
        // Takes the id a Page was registered with, like the other page methods.
        launchActivity(TripSummaryActivity.class, pageId, transition);
    }

    /**
     * The wallet, opened from the side menu.
     */
    public void showWallet(int controllerId, Transition transition) {
        launchActivity(PassengerWalletActivity.class, controllerId, transition);
    }

    /**
     * A list of payment methods or promotions.
     */
    @Override
    public void showPaymentList(int pageId, Transition transition) {
        // The same activity serves both kinds of list; which one it shows is not chosen here.
        launchActivity(PassengerPaymentListActivity.class, pageId, transition);
    }

    /**
     * The promo code page.
     */
    @Override
    public void showJoinReferralPage(int pageId, Transition transition) {
        launchActivity(PassengerPromoCodeActivity.class, pageId, transition);
    }

    /**
     * What entering a promo code gave.
     */
    @Override
    public void showJoinReferralStatusPage(int pageId, Transition transition) {
        launchActivity(PassengerJoinReferralStatusActivity.class, pageId, transition);
    }

    // The booking's pages.

    @Override
    public void showSelectVehicleClassPage(int pageId, Transition transition) {
        // The booking pages of PageNavigator, each launched with the page id its opener
        // registered.
        launchActivity(PassengerSelectServiceClassActivity.class, pageId, transition);
    }

    @Override
    public void showPickupTimePage(int pageId, Transition transition) {
        launchActivity(PassengerPickupTimeActivity.class, pageId, transition);
    }

    @Override
    public void showAddPaymentMethodPage(int pageId, Transition transition) {
        launchActivity(PassengerAddPaymentMethodActivity.class, pageId, transition);
    }

    @Override
    public void showDropoffLocationPage(int pageId, Transition transition) {
        launchActivity(PassengerDropoffAddressActivity.class, pageId, transition);
    }

    @Override
    public void showConfirmBookingPage(int pageId, Transition transition) {
        launchActivity(PassengerConfirmBookingActivity.class, pageId, transition);
    }

    /**
     * The fares of the service classes.
     */
    public void showFaresPage(int pageId, Transition transition) {
        // Like showNotesPage, reachable only through a PassengerNavigator reference, as no
        // interface declares it.
        launchActivity(PassengerFaresActivity.class, pageId, transition);
    }

    /**
     * The notes for the driver.
     */
    public void showNotesPage(int pageId, Transition transition) {
        launchActivity(PassengerNotesActivity.class, pageId, transition);
    }
}
