/*
 * Holds the transition the flow's step pages use, fixed to the platform default.
 */
package unnamed;

/**
 * How the pages of the booking flow's steps come in: with the platform's own animation.
 */
public final class StepView {

    public static final Transition EMPTY = Transition.DEFAULT_SYSTEM;

    private StepView() {
    }
}
