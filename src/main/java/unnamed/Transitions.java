/*
 * Fixes the Transition pair used by slide-over pages: FROM_BOTTOM to show and TO_BOTTOM to hide.
 */
package unnamed;

/**
 * How a page that slides over the screen comes in and goes out.
 */
public interface Transitions {

    Transition SHOW = Transition.FROM_BOTTOM;

    Transition HIDE = Transition.TO_BOTTOM;
}
