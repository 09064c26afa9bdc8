/*
 * Adds nothing to PresenterContext but fixes its two type parameters for a ModelPresenter; the
 * container is handed straight to the superclass.
 */
package unnamed;

/**
 * What a ModelPresenter is created with: the app's container, whose actor the page's requests go
 * through (to the server by way of a C, the page's controller) and whose navigator opens the
 * page's screens, each an S.
 *
 * @param <C> the controller of the page
 * @param <S> the screen the page is shown on
 */
public class ControllerHost<C, S> extends PresenterContext<C, S> {

    public ControllerHost(ActorContainer<?, ?> container) {
        super(container);
    }
}
