package unnamed;

/**
 * FavouriteItemPresenter calls every setter again each time the view is attached.
 */
public interface FavouriteItemView extends ListItemView {
    void setIcon(FavouriteIcon icon);

    void setLabel(String label);

    void setVisible(boolean visible);

    void setSelected(boolean selected);

    void setEnabled(boolean enabled);

    /**
     * Shows the row's remove button, which runs the action; null hides it.
     */
    void setRemoveAction(Runnable action);
}
