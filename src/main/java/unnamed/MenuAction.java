/*
 * Button-like action with a title, always in the secondary style.
 */
package unnamed;

/**
 * An action offered in a list's toolbar or a dialog, shown with its title.
 */
public class MenuAction extends DialogButton {

    public final String title;

    public MenuAction(String title) {
        // The title doubles as the button text, and the style is fixed to SECONDARY.
        super(title, ButtonStyle.SECONDARY);
        this.title = title;
    }
}
