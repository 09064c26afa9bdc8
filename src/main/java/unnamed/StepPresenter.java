/*
 * Base presenter for flow-step pages: openStep hands a factory's presenter and its screen-opening
 * method to Page.open, and onFinished closes the page unless a subclass overrides it.
 */
package unnamed;

/**
 * The presenter of a page that a flow step opens. When the user is done with it, or goes back
 * from it, it finishes: by default it then closes.
 *
 * @param <V> the view interface its screen implements
 */
public abstract class StepPresenter<V> extends Page<V> {

    protected StepPresenter(PresenterContext<?, ?> context) {
        super(context);
    }

    /**
     * The page works the same whether its step waits for the user or not: it keeps no flag.
     */
    public void setActive(boolean active) {
    }

    /**
     * Opens the page of a step over this one.
     *
     * @return the step's presenter, once its page has closed
     */
    @SuppressWarnings("rawtypes")
    public <T extends Page> Maybe<T> openStep(final StepFactory<T> factory) {
        // create is called at once, while factory::showPage is only handed to open, which decides
        // when the screen is opened.
        return open(factory.create(), factory::showPage);
    }

    /**
     * The user is done with the page (completed) or went back from it.
     */
    protected void onFinished(boolean completed) {
        close();
    }
}
