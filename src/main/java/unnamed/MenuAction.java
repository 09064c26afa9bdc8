package unnamed;

/**
 * An action offered in a list's toolbar or a dialog, shown with its title.
 */
public class MenuAction {

    public final String title;

    public MenuAction(String title) {
        this.title = title;
    }
}
