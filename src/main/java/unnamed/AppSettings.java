/*
 * Adds to the app component the two values app start reads: the logging plugin and the server app
 * id.
 */
package unnamed;

/**
 * The app's services, as the app builds them at start, with what the start itself reads: the
 * plugin that passes log messages to the app's logger, and the app's id on the server.
 */
public interface AppSettings extends AppComponent {

    LoggingPlugin getLoggingPlugin();

    String getAppId();
}
