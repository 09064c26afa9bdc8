/*
 * Pairs making a step's presenter with opening its screen, so that StepPresenter.openStep can do
 * both.
 */
package unnamed;

/**
 * Makes the presenter of a flow step's page and opens its screen.
 *
 * @param <T> the presenter it makes
 */
public interface StepFactory<T> {

    T create();

    /**
     * Opens the screen of the presenter made by create, registered under viewId.
     */
    void showPage(int viewId);
}
