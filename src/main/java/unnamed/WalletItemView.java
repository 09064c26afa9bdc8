/*
 * Every wallet entry widget implements this, and WalletPresenter.bindCommon calls both methods
 * each time it binds an entry.
 */
package unnamed;

/**
 * What every wallet entry shows besides its own data: whether it is expanded, and a cover over
 * an entry that can no longer be used.
 */
public interface WalletItemView {

    void setItemSelected(boolean selected);

    /**
     * Covers the entry with the text and, when buttonText is not null, a button; a null text
     * removes the cover.
     */
    void setCover(String text, String buttonText);
}
