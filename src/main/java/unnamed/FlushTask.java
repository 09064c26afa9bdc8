/*
 * Callable that, when called, returns the result of failAllPending on the actor it was built for.
 */
package unnamed;

import java.util.concurrent.Callable;

final class FlushTask implements Callable {

    private final CommActor actor;

    private FlushTask(CommActor actor) {
        this.actor = actor;
    }

    public static Callable create(CommActor actor) {
        return new FlushTask(actor);
    }

    @Override
    public Object call() {
        return actor.failAllPending();
    }
}
