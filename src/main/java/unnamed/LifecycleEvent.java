package unnamed;

/**
 * What started or stopped a {@link LifecycleObserver}.
 */
public class LifecycleEvent {
}
