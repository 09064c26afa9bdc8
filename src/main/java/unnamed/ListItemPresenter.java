/*
 * Binds one address row to the interactor. While a view is attached, the presenter is registered
 * as an ItemChangeListener. Each change for its own tabIndex is turned into an AddressItem and
 * shown as title, subtitle and button state. Detaching the view unregisters it, so a presenter
 * without a view gets no updates.
 */
package unnamed;

public class ListItemPresenter<TView extends ListItemView> implements ItemChangeListener {
    protected final Interactor interactor;
    protected final int tabIndex;
    protected final FormatterProvider formatterProvider;
    private final boolean fetchOnly;
    private TView view;

    public ListItemPresenter(Interactor interactor, FormatterProvider formatterProvider, int tabIndex, boolean fetchOnly) {
        this.interactor = interactor;
        this.formatterProvider = formatterProvider;
        this.tabIndex = tabIndex;
        this.fetchOnly = fetchOnly;
    }

    public void setView(TView view) {
        // Setting the same view again does nothing, so the listener is never added twice.
        if (this.view != view) {
            if (this.view != null) interactor.removeListener(this);

            this.view = view;

            if (this.view != null) interactor.addListener(this);
        }
    }

    protected void updateItem(ItemSource item) {
        if (view != null) {
            // A null item clears title and subtitle and disables the button; a read-only item also
            // disables it.
            AddressItem addrItem= item != null ? item.toAddressItem(formatterProvider.getFormatter(),fetchOnly): null;
            String title = addrItem != null ? addrItem.getTitle() : null;
            String subtitle = addrItem != null ? addrItem.getSubtitle() : null;
            view.setTitleAndSubtitle(title, subtitle);
            view.setButtonEnabled(addrItem != null && !addrItem.isReadOnly());
        }
    }

    protected TView getView() {
        return view;
    }

    @Override
    public void onItemChanged(int tabIndex, ItemSource item, ItemPrediction prediction) {
        if (this.tabIndex == tabIndex) updateItem(item);
    }
}
