/*
 * Builds a dialog's model lazily when it is needed.
 */
package unnamed;

/**
 * Builds a dialog when it is about to show, from the state of that moment.
 */
public interface DialogProvider {

    DialogModel createDialog();
}
