/*
 * Two navigation calls, each taking a registered page id and the transition to animate with.
 */
package unnamed;

/**
 * The navigator as the wallet's pages see it: each method opens the screen of the page
 * registered under the id.
 */
public interface AppNavigator {

    void showJoinReferralPage(int pageId, Transition transition);

    void showJoinReferralStatusPage(int pageId, Transition transition);
}
