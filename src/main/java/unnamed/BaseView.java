package unnamed;

/**
 * A screen as its presenter sees it.
 */
public interface BaseView {

    /**
     * The platform's own animation.
     */
    Transition DEFAULT_TRANSITION = Transition.DEFAULT_SYSTEM;
}
