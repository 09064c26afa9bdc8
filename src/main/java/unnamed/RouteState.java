/*
 * Declares what a route page's screen must offer: the dialog content the page fills, and showing
 * or dismissing dialogs by tag.
 */
package unnamed;

/**
 * The screen of a page about a ride that a RouteController serves: it shows the page's fields and
 * its dialogs. A dialog's answer comes back through ModelPresenter.onDialogEvent.
 */
public interface RouteState {

    /**
     * The screen's dialog content, for the page to fill before it shows the dialog; what the
     * passenger types in its field is read back as its service class name.
     */
    InputDialogInfo getInputDialogInfo();

    /**
     * Shows the dialog the item describes under tag.
     */
    void showDialog(String tag, Item dialog);

    /**
     * Takes down the dialog that showDialog put up under the same tag.
     */
    void dismissDialog(String tag);
}
