package unnamed;

/**
 * The launcher, as the root processor sees it.
 */
public interface LauncherView {

    /**
     * Shows or hides that the app is connecting to its server.
     */
    void showConnecting(boolean connecting);

    /**
     * Closes the launcher.
     */
    void finish();
}
