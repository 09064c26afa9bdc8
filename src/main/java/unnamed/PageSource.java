/*
 * A two-step way to push a page: createPage builds it, then openPage opens its screen with its
 * request code.
 */
package unnamed;

/**
 * Makes a page pushed over a screen and opens its screen.
 *
 * @param <T> the page it makes
 */
public interface PageSource<T> {

    T createPage();

    /**
     * Opens the screen of the page made by createPage, registered under requestCode.
     */
    void openPage(int requestCode);
}
