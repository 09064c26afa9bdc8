/*
 * Lets a presenter set a checkout screen's texts and its loading, enabled and visible state, and
 * reach its item and summary.
 */
package unnamed;

public interface CheckoutView extends BaseView {

    void setTitle(String title);

    boolean isReady();

    ToggleableItem getItem();

    void setTimeText(String timeText);

    void setLoading(boolean loading);

    BookingSummaryView getSummary();

    void setSubtitle(String subtitle);

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);
}
