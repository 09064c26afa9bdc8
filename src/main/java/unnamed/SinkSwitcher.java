/*
 * Holds back state-set updates while any node is busy. Nodes call suspend when they emit a value
 * and resume when they emit a state, and the output passes sets only while no suspensions are
 * outstanding. A BehaviorSubject ticks on each resume that leaves the count at zero, which makes
 * combineLatest emit again so the latest source set is checked. Sets equal to the last one passed
 * are dropped.
 */
package unnamed;

import java.util.LinkedList;
import java.util.Set;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public final class SinkSwitcher {

    private Observable<Set<String>> outputStates;
    Set<String> lastStates;
    private final TagLogger log = LoggerFactory.getLogger(this);
    private final LinkedList<DataSource<?>> suspenders = new LinkedList<>();
    /**
     * Number of outstanding suspensions; it changes only together with the suspenders list, so it
     * always equals that list's size.
     */
    int suspendCount = 0;
    private BehaviorSubject<DefaultInstance> resumeSubject = BehaviorSubject.create();

    public void setSource(Observable<Set<String>> source) {
        // Seeds the subject so that combineLatest can emit as soon as the source does.
        this.resumeSubject.onNext(DefaultInstance.INSTANCE);

        this.outputStates = Observable
                .combineLatest(
                        source,
                        this.resumeSubject,
                        SwitcherStateFunction.getInstance()
                )
                .filter(
                        SwitcherChangedPredicate.create(this)
                )
                .doOnNext(
                        SwitcherSetConsumer.create(this)
                )
                .replay(1)
                .refCount();
    }

    public Observable<Set<String>> getOutputStates() {
        return this.outputStates;
    }

    public void suspend(DataSource<?> source) {
        this.suspenders.add(source);
        this.suspendCount += 1;
        if (log.isDebugEnabled()) {
            log.debug("Node:" + source.getClass().getSimpleName()
                    + " suspend sink. Switcher = " + suspendCount);
        }
    }

    public void resume(DataSource<?> source) {
        // Removes one occurrence only, so a node that suspended twice needs two resumes before the
        // count reaches zero.
        boolean removed = suspenders.remove(source);
        if (!removed) {
            log.warn("Node:" + source.getClass().getSimpleName()
                    + " has not already suspended the sink, but tried to resume sink.");
        }
        if (removed) {
            suspendCount -= 1;
            if (log.isDebugEnabled()) {
                log.debug("Node:" + source.getClass().getSimpleName()
                        + " resumed sink. Switcher = " + suspendCount);
            }
        }
        // This also runs when nothing was removed, so an unmatched resume at zero suspensions
        // still re-triggers the check.
        if (suspendCount == 0) resumeSubject.onNext(DefaultInstance.INSTANCE);
    }
}
