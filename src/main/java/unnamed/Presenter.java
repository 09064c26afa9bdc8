/*
 * The one member gives the MessageScheduler the presenter runs on; the type parameters tie it to
 * PresenterListener.
 */
package unnamed;

/**
 * A presenter as its listeners see it: it runs on the main thread, whose handler it gives.
 *
 * @param <TActor>        the actor it works on
 * @param <TChildManager> the navigator that opens its screens
 */
public interface Presenter<TActor, TChildManager> {

    MessageScheduler getHandler();
}
