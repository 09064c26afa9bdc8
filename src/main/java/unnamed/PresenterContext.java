/*
 * Gives a presenter typed access to the container's actor and navigator. No copies are kept: each
 * getter reads the container again on every call.
 */
package unnamed;

/**
 * What a presenter is created with: the app's container, which holds the actor (the model the
 * presenter works on) and the navigator (which opens and closes the screens), and where the
 * presenter's child pages are registered.
 *
 * @param <TModel>     the facet of the actor the presenter uses
 * @param <TNavigator> the facet of the navigator the presenter uses
 */
public class PresenterContext<TModel, TNavigator> {

    private final ActorContainer<?, ?> container;

    public PresenterContext(ActorContainer<?, ?> container) {
        this.container = container;
    }

    public ActorContainer<?, ?> getContainer() {
        return container;
    }

    /**
     * The cast is unchecked, so a wrong TModel fails with ClassCastException where the caller
     * assigns the result, not here.
     */
    @SuppressWarnings("unchecked")
    public TModel getModel() {
        return (TModel) container.getActor();
    }

    @SuppressWarnings("unchecked")
    public TNavigator getNavigator() {
        return (TNavigator) container.getNavigator();
    }
}
