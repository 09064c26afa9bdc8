package unnamed;

/**
 * A service that keeps an ongoing notification while it runs, so that the system keeps the app
 * running in the background (see BaseForegroundNotificationService).
 */
public interface ForegroundNotifier {
}
