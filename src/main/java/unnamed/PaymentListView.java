/*
 * Receives the whole row state from its presenter in one call rather than row by row, along with
 * the title, empty text, toolbar titles and home icon.
 */
package unnamed;

import java.util.List;

/**
 * A list of payment methods or promotions, as its presenter sees it.
 */
public interface PaymentListView extends PageView {

    void setTitle(String title);

    /**
     * @param text null hides it
     */
    void setEmptyText(String text);

    /**
     * Shows the rows: their titles and which are picked.
     */
    void setItems(List<String> titles, List<Boolean> checked);

    /**
     * The toolbar's actions, by title; null or empty shows none.
     */
    void setToolbarActions(List<String> titles);

    /**
     * @param asCross true shows the close icon, false the back arrow
     */
    void showCloseButtonAsCross(boolean asCross);
}
