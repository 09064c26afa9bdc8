/*
 * Two callbacks, attach then detach, each given the presenter, so one listener can serve several
 * presenters.
 */
package unnamed;

/**
 * Hears a presenter being attached to its screen and detached from it.
 */
public interface PresenterListener<TActor, TChildManager> {

    void onAttached(Presenter<TActor, TChildManager> presenter);

    void onDetached(Presenter<TActor, TChildManager> presenter);
}
