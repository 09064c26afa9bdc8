/*
 * The two calls a presenter can make on a dialog: show it or dismiss it.
 */
package unnamed;

/**
 * A dialog a presenter asks its screen for; the user's answer comes back with it.
 */
public interface Result {

    void show();

    void dismiss();
}
