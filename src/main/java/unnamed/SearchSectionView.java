/*
 * Result section that can be shown, hidden, cleared and given a hint text, and that exposes its
 * hint list.
 */
package unnamed;

public interface SearchSectionView {
    void show();
    void hide();
    void clear();

    void setHint(String hint);

    HintSectionView getSection();
}
