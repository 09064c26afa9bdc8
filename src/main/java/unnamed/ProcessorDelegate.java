/*
 * Drives the link between a screen and its processor through the screen's lifecycle: setArguments
 * reads the processor id, attach resolves the processor through the app's main component, start
 * and stop attach and detach the host, saveState keeps the id for recreation, and destroy detaches
 * and drops the processor. attach must come after setArguments so the id is known; start and stop
 * do nothing until attach has found a processor.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.lanviren.taxi.android.application.App;

/**
 * Binds a screen (an activity or a fragment) to its processor: it finds the processor by the id the
 * screen was started with and attaches the screen to it while the screen is started.
 */
public class ProcessorDelegate<TActor, TChildManager, TCallback> {

    private final Object host;
    /**
     * Starts as NO_ID and is passed unchanged to findProcessor when neither the arguments nor the
     * saved state give an id.
     */
    private int controllerId = ActorContainer.NO_ID;
    private ProcessorCallback processor;
    /**
     * Stops start from attaching the host twice and stop from detaching a host that was never
     * attached.
     */
    private boolean attached;

    /**
     * @param host the screen, which implements the processor's view interface
     */
    public ProcessorDelegate(Object host) {
        this.host = host;
    }

    /**
     * Takes the processor id from the screen's arguments or intent extras.
     */
    public void setArguments(Bundle args) {
        if (args != null) {
            controllerId = args.getInt(ActorContainer.CONTROLLER_ID, ActorContainer.NO_ID);
        }
    }

    /**
     * Finds the processor. A screen recreated after its state was saved keeps the saved id.
     */
    public void attach(Activity activity, Bundle savedInstanceState) {
        // A saved id takes the place of the one read from the arguments, so a recreated screen
        // finds the processor it had before.
        if (savedInstanceState != null && savedInstanceState.containsKey(ActorContainer.CONTROLLER_ID)) {
            controllerId = savedInstanceState.getInt(ActorContainer.CONTROLLER_ID);
        }
        processor = App.getInstance(activity).getMainComponent().findProcessor(controllerId);
    }

    public void start() {
        if (processor != null && !attached) {
            processor.attachView(host);
            attached = true;
        }
    }

    public void stop() {
        if (processor != null && attached) {
            processor.detachView(host);
            attached = false;
        }
    }

    public void saveState(Bundle outState) {
        // Written even when it is still NO_ID; attach then reads that NO_ID back.
        outState.putInt(ActorContainer.CONTROLLER_ID, controllerId);
    }

    public void destroy() {
        // stop runs first so a started screen is detached before the processor is dropped; after
        // this, start and stop do nothing.
        stop();
        processor = null;
    }

    public boolean hasProcessor() {
        return processor != null;
    }

    @SuppressWarnings("unchecked")
    public TCallback getProcessor() {
        return (TCallback) processor;
    }
}
