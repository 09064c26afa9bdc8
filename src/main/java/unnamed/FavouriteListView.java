/*
 * Row view for the favourites entry, showing a message and a FavouriteState.
 */
package unnamed;

public interface FavouriteListView extends ItemView, ListItemView {
    void setMessage(String text);

    void setFavouriteState(FavouriteState state);

}
