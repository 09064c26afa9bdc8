/*
 * Defers building a dialog's content until it is needed.
 */
package unnamed;

/**
 * Builds the content of a dialog when it is about to show.
 */
public interface ItemSupplier {

    /**
     * Called each time the dialog is about to show.
     */
    Item get();
}
