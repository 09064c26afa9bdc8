/*
 * A one-shot result holder that the producer ends with complete or fail, or that a caller may end
 * early with cancel when that is allowed. All state sits behind the object's monitor, and finish
 * is the only place that sets it, so only the first of complete, fail or cancel takes effect.
 * Listeners added before the end are copied out under the lock and run afterwards on the ending
 * thread; those added later run at once on the adding thread. map and chain build new cancellable
 * instances linked both ways through listeners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import io.reactivex.functions.Function;

/**
 * A Maybe that its producer ends through the ValueSource side. Listeners run on the thread that
 * ends it, outside the lock.
 */
public class SettableMaybe<T> implements Maybe<T>, ValueSource<T> {

    /**
     * Guarded by this and emptied by finish, so each listener added before the end runs exactly
     * once.
     */
    private final List<MaybeConsumer<T>> listeners = new ArrayList<>(1);
    private boolean cancellable;
    private boolean done;
    private boolean cancelled;
    private T result;
    private Throwable error;

    /**
     * @param cancellable whether cancel() may end this before the producer does
     */
    public SettableMaybe(boolean cancellable) {
        this.cancellable = cancellable;
    }

    @Override
    public void complete(T value) {
        finish(value, null, false);
    }

    @Override
    public void fail(Throwable error) {
        finish(null, error, false);
    }

    /**
     * Lets the producer set cancellability when it begins work; false means the result already
     * ended, for example through an earlier cancel.
     */
    @Override
    public synchronized boolean tryStart(boolean cancellable) {
        if (done) {
            return false;
        }
        this.cancellable = cancellable;
        return true;
    }

    @Override
    public boolean cancel() {
        // Only the flag is read under this lock; finish takes the lock again and returns false if
        // the result ended meanwhile, so cancel reports false when the producer finished first.
        synchronized (this) {
            if (!cancellable) {
                return false;
            }
        }
        return finish(null, new CancellationException(), true);
    }

    @Override
    public void addListener(MaybeConsumer<T> listener) {
        synchronized (this) {
            if (!done) {
                listeners.add(listener);
                return;
            }
        }
        // Reached only when already done: the listener runs now, on the caller's thread, outside
        // the lock.
        listener.onResult(this);
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isSuccess() {
        // A cancel leaves a CancellationException as the error, so a cancelled result is never a
        // success, while complete(null) is one.
        return done && error == null;
    }

    @Override
    public synchronized T getResult() {
        return result;
    }

    @Override
    public synchronized Throwable getError() {
        return error;
    }

    @Override
    public <R> Maybe<R> map(final Function<? super T, ? extends R> mapper) {
        final SettableMaybe<R> mapped = new SettableMaybe<>(true);
        // Failure and cancellation pass through unchanged; a mapper exception fails the mapped
        // result instead of escaping into the thread that ended this one.
        addListener(source -> {
            if (!source.isSuccess()) {
                mapped.finish(null, source.getError(), source.isCancelled());
                return;
            }
            R value;
            try {
                value = mapper.apply(source.getResult());
            } catch (Exception e) {
                mapped.fail(e);
                return;
            }
            mapped.complete(value);
        });
        // Cancelling the mapped result cancels this one too, which takes effect only while this
        // one is cancellable and not done.
        mapped.addListener(m -> {
            if (m.isCancelled()) {
                cancel();
            }
        });
        return mapped;
    }

    @Override
    public <R> Maybe<R> chain(final MaybeMapper<T, R> mapper) {
        final SettableMaybe<R> chained = new SettableMaybe<>(true);
        addListener(source -> {
            // The mapper gets the source whatever its outcome, so it decides how failure is
            // treated; the inner Maybe's result, error and cancel flag are then copied into
            // chained.
            final Maybe<R> next = mapper.apply(source);
            next.addListener(n -> chained.finish(n.getResult(), n.getError(), n.isCancelled()));
            // Added only once next exists, so a cancel of chained reaches the inner work; if
            // chained has already ended, this runs at once.
            chained.addListener(c -> {
                if (c.isCancelled()) {
                    next.cancel();
                }
            });
        });
        // Cancelling chained before the source ends cancels the source as well.
        chained.addListener(c -> {
            if (c.isCancelled()) {
                cancel();
            }
        });
        return chained;
    }

    /**
     * Ends this unless it has ended already, then calls the listeners added so far.
     */
    private boolean finish(T value, Throwable error, boolean cancel) {
        // Copying the listeners under the lock and calling them after releasing it means other
        // threads never wait on the lock while listeners run; false means an earlier end already
        // won.
        List<MaybeConsumer<T>> ended;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            cancelled = cancel;
            result = value;
            this.error = error;
            ended = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (MaybeConsumer<T> listener : ended) {
            listener.onResult(this);
        }
        return true;
    }
}
