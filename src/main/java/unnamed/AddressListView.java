/*
 * A view that shows a heading over a list of AddressItem rows and reports typing, picks and the
 * save request to one Listener.
 */
package unnamed;

import java.util.List;

/**
 * The places the search panel lists, under a heading, and what the user types and picks.
 */
public interface AddressListView {

    /**
     * Hears the user's typing and picks.
     */
    interface Listener {
        /**
         * @param query the text typed, or null when the search box was emptied
         */
        void onQueryChanged(String query);

        void onItemPicked(int position);

        /**
         * The user asked to save the pickup among the favourite places.
         */
        void onSaveClicked();
    }

    void setListener(Listener listener);

    /**
     * Each call gives the whole heading and list to show.
     */
    void setItems(String heading, List<AddressItem> items);
}
