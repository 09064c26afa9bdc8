package unnamed;

/**
 * Shows a row of a list in its view. Each subclass binds the fields of its kind of row after
 * calling the base binding, which holds nothing common to every row.
 *
 * @param <V> the row's view
 */
public class ItemBinder<V> {

    /**
     * @param showDividerHint whether the row is followed by a divider
     * @param scene whether the list picks rows (SELECT) or only shows them (EDIT)
     * @param messages the common texts, or null when the row needs none
     */
    public void bind(V view, PaymentItem item, boolean showDividerHint, ListMode scene, AppMessages messages) {
    }
}
