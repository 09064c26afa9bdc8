/*
 * Builds the actor, navigator and root processor from an ActorFactory, then maps ids to processors
 * so that a screen can find its processor again from the id it was started with. Ids only count up
 * and are never reused after unregister, so a stale id gives null from findProcessor instead of
 * another processor.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's main component: it holds the actor, the navigator and the processors, each under the
 * id its screen is started with (the "controller_id" extra). The root processor is registered
 * first.
 */
public class ActorContainer<TActor, TChildManager> {

    /**
     * The extra, argument and saved-state key of a screen's processor id.
     */
    public static final String CONTROLLER_ID = "controller_id";

    /**
     * No processor has this id.
     */
    public static final int NO_ID = -1;

    private final TActor actor;
    private final TChildManager navigator;
    private final Map<Integer, ProcessorCallback> processors = new HashMap<>();
    private int lastId;
    private final int rootId;

    public ActorContainer(ActorFactory<TActor, TChildManager> factory) {
        actor = factory.createActor();
        navigator = factory.createNavigator();
        // createRootProcessor gets this container before rootId is assigned, so getRootId returns
        // 0 until this line completes.
        rootId = register(factory.createRootProcessor(this));
    }

    public TActor getActor() {
        return actor;
    }

    public TChildManager getNavigator() {
        return navigator;
    }

    public int getRootId() {
        return rootId;
    }

    /**
     * @return the new id, to start the processor's screen with
     */
    public int register(ProcessorCallback processor) {
        // Pre-incrementing makes the first id 1, so no id returned here equals NO_ID.
        processors.put(++lastId, processor);
        return lastId;
    }

    public void unregister(int id) {
        processors.remove(id);
    }

    /**
     * @return the processor registered under id, or null when none is (any more)
     */
    public ProcessorCallback findProcessor(int id) {
        return processors.get(id);
    }

    /**
     * Closes the open pages, the last opened first: the main screen and those over it.
     */
    public void closePages() {
        // Walks every id above rootId, newest first. Ids already unregistered give null and fail
        // the instanceof test, and the root itself is never closed.
        for (int id = lastId; id > rootId; id--) {
            if (processors.get(id) instanceof Page) {
                ((Page<?>) processors.get(id)).close();
            }
        }
    }
}
