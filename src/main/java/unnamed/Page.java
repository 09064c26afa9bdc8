/*
 * Ties a page to a container id. open registers a child, runs its onOpened, lets the caller show
 * its screen with that id, and returns a Maybe that completes with the child when it closes. close
 * undoes this once: it clears the id, unregisters the page, asks the navigator to close the
 * screen, runs onClosed and completes the opener's Maybe. attachView and detachView keep the
 * current screen for getView in between.
 */
package unnamed;

/**
 * A processor that another one opened: it is registered in the container under its own id while
 * open, its screen is bound to it by that id, and whoever opened it hears when it closes. A page
 * opens its own child pages with open.
 *
 * @param <V> the view interface its screen implements
 */
public abstract class Page<V> implements ProcessorCallback {

    protected final TagLogger logger = LoggerFactory.getLogger(this);
    private final PresenterContext<?, ?> context;
    /**
     * NO_ID marks a page that is not open; open and close are the only writers.
     */
    private int pageId = ActorContainer.NO_ID;
    /**
     * Created by the opener in open and completed once in close; null for a page that was never
     * opened.
     */
    private SettableMaybe<Page<?>> closing;
    private V view;

    protected Page(PresenterContext<?, ?> context) {
        this.context = context;
    }

    public PresenterContext<?, ?> getContext() {
        return context;
    }

    public Object getModel() {
        return context.getModel();
    }

    public Object getNavigator() {
        return context.getNavigator();
    }

    /**
     * @return the attached screen, or null while none is started
     */
    public V getView() {
        return view;
    }

    /**
     * The id this page's screen is started with; ActorContainer.NO_ID while it is not open.
     */
    public int getPageId() {
        return pageId;
    }

    public boolean isOpen() {
        return pageId != ActorContainer.NO_ID;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attachView(Object view) {
        // An unchecked cast: the screen must implement V, or code that uses getView as V fails
        // with a ClassCastException.
        this.view = (V) view;
        onViewAttached(this.view);
    }

    @Override
    public void detachView(Object view) {
        // The stored view is passed rather than the argument, and it is cleared only after the
        // hook, so the hook can still use getView.
        onViewDetached(this.view);
        this.view = null;
    }

    /**
     * Called when the screen starts; getView() gives it from now on.
     */
    protected void onViewAttached(V view) {
    }

    /**
     * Called when the screen stops; getView() still gives it during the call.
     */
    protected void onViewDetached(V view) {
    }

    /**
     * How this page's screen leaves when the page closes.
     */
    public Transition getTransition() {
        return Transition.DEFAULT_SYSTEM;
    }

    /**
     * Registers the child page and lets show open its screen with the child's id.
     *
     * @return the child, once it has closed
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final <T extends Page> Maybe<T> open(T child, Consumer<Integer> show) {
        Page<?> page = child;
        // The opener sets the child's fields directly; the closing Maybe exists before the
        // registration, so a close during onOpened or show can complete it.
        page.closing = new SettableMaybe<>(false);
        page.pageId = context.getContainer().register(page);
        page.onOpened();
        show.accept(page.pageId);
        // The double cast through Maybe<?> is needed because SettableMaybe<Page<?>> cannot be cast
        // to Maybe<T> directly.
        return (Maybe<T>) (Maybe<?>) page.closing;
    }

    /**
     * Called when an opener registers this page, before its screen is asked for.
     */
    protected void onOpened() {
    }

    /**
     * Closes this page: its screen leaves with getTransition(), it is unregistered and whoever
     * opened it hears of it. A page that is not open does nothing.
     */
    public void close() {
        if (!isOpen()) {
            return;
        }
        int id = pageId;
        // The id is cleared first, so a close reached again from unregister, the navigator or
        // onClosed returns at once instead of closing twice.
        pageId = ActorContainer.NO_ID;
        context.getContainer().unregister(id);
        ((ChildManager) context.getContainer().getNavigator()).closePage(id, getTransition());
        onClosed();
        // The opener hears last, after the screen is closed and onClosed has run.
        closing.complete(this);
    }

    /**
     * Called when the page closes, before its opener hears of it.
     */
    protected void onClosed() {
    }
}
