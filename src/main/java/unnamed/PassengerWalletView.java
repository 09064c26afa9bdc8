/*
 * Declares what WalletPresenter can tell the wallet screen: add, remove, rebind or expand entries
 * by position, show progress, toggle the add and expired buttons, and set the title, empty text
 * and home icon.
 */
package unnamed;

/**
 * The wallet screen, as WalletPresenter sees it. Entries are addressed by their index in the
 * presenter's list.
 */
public interface PassengerWalletView {

    /**
     * Expands the entry at the position; null collapses the expanded one.
     */
    void selectItem(Integer position);

    void addItem(int index, WalletItemType walletItemType);

    void removeItem(int position);

    /**
     * Binds the entry at the index again.
     */
    void updateItem(int index);

    void showProgress(boolean ongoing);

    void setAddButtonVisible(boolean show);

    void setExpiredButtonVisible(boolean show);

    void setToolbarTitle(String title);

    /**
     * @param emptyListMessage null hides the text
     */
    void setEmptyText(String emptyListMessage);

    /**
     * @param show true shows the close icon, false the back arrow
     */
    void updateHomeAsUpIcon(boolean show);
}
