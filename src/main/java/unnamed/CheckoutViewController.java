/*
 * Drives a CheckoutView: shows or hides loading and refreshes it.
 */
package unnamed;

public interface CheckoutViewController extends ViewPresenter<CheckoutView> {

    void showLoading();

    void hideLoading();

    void refreshView();
}
