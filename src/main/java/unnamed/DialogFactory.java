/*
 * Produces the Result that describes a dialog, ready for showing.
 */
package unnamed;

/**
 * Makes a presenter's dialog, filled and ready to show.
 */
public interface DialogFactory {

    Result create();
}
