/*
 * A one-method callback whose boolean carries both transitions, so implementers branch on it.
 */
package unnamed;

/**
 * Told when the app comes on screen (some activity resumed) or leaves it (none resumed).
 */
public interface VisibilityListener
{
	void onVisibilityChanged( boolean visible );
}
