/*
 * Callable for Completable.defer in createResetAction; it runs sendNext only on subscription.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.Completable;

final class SendNextTask implements Callable {
    private final CommActor actor;

    private SendNextTask(CommActor actor) {
        this.actor = actor;
    }

    public static Callable create(CommActor actor) {
        return new SendNextTask(actor);
    }

    @Override
    public Object call() {
        actor.sendNext();
        return Completable.complete();
    }
}
