/*
 * The screen of a page, with short names for no animation and the platform's default.
 */
package unnamed;

/**
 * The screen of a page.
 */
public interface PageView extends BaseView {

    /**
     * No animation: the page comes or goes at once.
     */
    Transition NO_TRANSITION = Transition.NONE;

    Transition DEFAULT = Transition.DEFAULT_SYSTEM;
}
