/*
 * A two-step way to open a child page: create builds the page, then show opens its screen once the
 * page has an id.
 */
package unnamed;

/**
 * Makes a child page and opens its screen.
 *
 * @param <T> the page it makes
 */
public interface PageFactory<T> {

    T create();

    /**
     * Opens the screen of the page made by create, registered under pageId.
     */
    void show(int pageId);
}
