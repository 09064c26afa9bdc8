/*
 * Immutable flag telling a page whether it starts fresh or is being restored.
 */
package unnamed;

/**
 * How a page started: fresh, or restored after the app was away.
 */
public class StartOptions {

    private final boolean restored;

    public StartOptions(boolean restored) {
        this.restored = restored;
    }

    public boolean isRestored() {
        return restored;
    }
}
