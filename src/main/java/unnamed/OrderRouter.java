package unnamed;

/**
 * The navigator as the pickup screen's services see it.
 */
public interface OrderRouter {
}
