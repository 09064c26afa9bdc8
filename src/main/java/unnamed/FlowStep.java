/*
 * Each step holds its links, its done flag and the sequence it belongs to. link sets those links
 * and also points the parent's next at this step, which builds the chain from front to back.
 * markDone sets the flag and reports to the linked sequence; skip sets it without reporting; reset
 * clears it.
 */
package unnamed;

/**
 * One step of a StepSequence. Steps form a chain: each has the step before it (its parent) and
 * the one after it. A step is done once it was completed or skipped; the sequence then goes on
 * after it.
 */
public abstract class FlowStep {

    /**
     * Null until link runs; until then markDone only sets the flag and reports nothing.
     */
    StepSequence sequence;
    private FlowStep parent;
    private FlowStep next;
    private boolean done;

    public FlowStep getParent() {
        return parent;
    }

    public FlowStep getNext() {
        return next;
    }

    public boolean isDone() {
        return done;
    }

    /**
     * Marks the step done; a running sequence then takes the steps after it anew.
     */
    public void markDone() {
        done = true;
        if (sequence != null) {
            sequence.onStepDone(this);
        }
    }

    /**
     * Sets done without calling onStepDone, unlike markDone.
     */
    final void skip() {
        done = true;
    }

    /**
     * Makes the step wait to be taken again.
     */
    public void reset() {
        done = false;
    }

    /**
     * Whether the sequence may pass this step without the user. It is asked each time the
     * sequence reaches the step.
     */
    public boolean isSkippable() {
        return false;
    }

    /**
     * Called each time the sequence reaches the step, done or not.
     */
    protected void onEnter() {
    }

    /**
     * Runs the step: called when the sequence reaches it while it is neither done nor skippable.
     * The step calls markDone when it is over.
     */
    protected void activate() {
    }

    protected abstract String getName();

    /**
     * A null parent leaves this step first in the chain; linking a second step to the same parent
     * replaces the parent's next.
     */
    final void link(StepSequence sequence, FlowStep parent) {
        this.sequence = sequence;
        this.parent = parent;
        if (parent != null) {
            parent.next = this;
        }
    }

    @Override
    public String toString() {
        return getName() + (done ? "(done)" : "");
    }
}
