/*
 * Presents one favourite-address row for the pick-up or drop-off tab, on top of ListItemPresenter,
 * which keeps the row's title, subtitle and button in step with the interactor. Each setter stores
 * its value and forwards it only if a view is attached. setView replays every stored value, so
 * state set before a view exists is not lost. The remove action reaches the view only while
 * removable is true, so setRemoveAction and setRemovable can be called in either order.
 */
package unnamed;

public class FavouriteItemPresenter extends ListItemPresenter<FavouriteItemView> {
    private final BookingStrings labels;

    private boolean visible = true;
    private boolean enabled = true;
    private boolean selected;
    private FavouriteIcon icon;
    private Runnable removeAction;
    private boolean removable;

    public FavouriteItemPresenter(Interactor interactor, FormatterProvider formatterProvider, int tabIndex, BookingStrings labels) {
        // Passes true as fetchOnly, which ListItemPresenter hands to toAddressItem for each item
        // it shows.
        super(interactor, formatterProvider, tabIndex, true);
        this.labels = labels;
    }

    public void setIcon(FavouriteIcon icon) {
        this.icon = icon;
        if (getView() != null) getView().setIcon(icon);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        if (getView() != null) getView().setSelected(this.selected);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (getView() != null) getView().setVisible(visible);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (getView() != null) getView().setEnabled(enabled);
    }

    /**
     * What removing the row's address does; the row offers it while it is removable.
     */
    public void setRemoveAction(Runnable action) {
        this.removeAction = action;
        if (getView() != null) getView().setRemoveAction(removable ? removeAction : null);
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
        if (getView() != null) getView().setRemoveAction(removable ? removeAction : null);
    }

    @Override
    public void setView(FavouriteItemView view) {
        super.setView(view);
        if (view != null) {
            view.setVisible(visible);
            view.setEnabled(enabled);
            // Tab 0 is labelled pick-up; any other tab index is labelled drop-off.
            view.setLabel(tabIndex == 0 ? labels.pickUp() : labels.dropOff());
            view.setSelected(selected);
            view.setIcon(icon);
            view.setRemoveAction(removable ? removeAction : null);
        }
    }
}
