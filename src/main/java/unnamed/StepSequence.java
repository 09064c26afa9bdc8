/*
 * Runs a linked chain of FlowSteps that addStep builds in order. start walks the chain either from
 * the first step or from the first step not done. onStepDone resets everything after a finished
 * step and walks on from there. The running flag is shared by start, stop and the walk, so stop
 * halts both a walk in progress and any later reaction to finished steps.
 */
package unnamed;

/**
 * Steps taken one after the other. A running sequence goes through its steps in order: it enters
 * each, passes those done, marks the skippable ones done, and stops at the first other step,
 * which it activates. When that step is marked done, the steps after it are taken anew.
 */
public abstract class StepSequence {

    private final TagLogger logger = LoggerFactory.getLogger(this);
    private FlowStep first;
    private FlowStep last;
    private boolean running;

    protected void addStep(FlowStep step) {
        // link receives the previous last step, so steps chain in the order they are added; a step
        // must be added before init or start to take part.
        step.link(this, last);
        if (first == null) {
            first = step;
        }
        last = step;
    }

    /**
     * Makes every step wait to be taken.
     */
    protected void init() {
        for (FlowStep step = first; step != null; step = step.getNext()) {
            step.reset();
        }
    }

    /**
     * Starts going through the steps.
     *
     * @param fromFirst true to go from the first step, entering the steps done on the way; false
     *                  to go on from the first step not done
     */
    public void start(boolean fromFirst) {
        running = true;
        FlowStep step = first;
        if (!fromFirst) {
            while (step != null && step.isDone()) {
                step = step.getNext();
            }
        }
        takeFrom(step);
    }

    /**
     * Stops going through the steps; steps marked done meanwhile take no further step.
     */
    public void stop() {
        running = false;
    }

    public FlowStep getStepAfter(FlowStep step) {
        return step.getNext();
    }

    final void onStepDone(FlowStep step) {
        if (!running) {
            return;
        }
        // Later steps are reset first, so each of them is entered and decided anew and can't be
        // passed over as done from an earlier run.
        for (FlowStep after = step.getNext(); after != null; after = after.getNext()) {
            after.reset();
        }
        takeFrom(step.getNext());
    }

    private void takeFrom(FlowStep step) {
        // running is checked again on each turn, so a stop during a walk ends it; if every
        // remaining step is done or skippable, the walk ends with no step activated.
        for (; step != null && running; step = step.getNext()) {
            step.onEnter();
            if (step.isDone()) {
                continue;
            }
            if (step.isSkippable()) {
                logger.debug("Skipped " + step.getName());
                // Marked without markDone, which would take the steps after it a second time.
                step.skip();
                continue;
            }
            logger.debug("Activated " + step.getName());
            step.activate();
            return;
        }
    }
}
