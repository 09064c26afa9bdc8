/*
 * A single accessor interface, generic in the type of view it returns.
 */
package unnamed;

/**
 * Gives a BindingPresenter the view it shows its values in: the one attached now, or null.
 */
public interface ViewAdapter<TView> {

    TView getView();
}
