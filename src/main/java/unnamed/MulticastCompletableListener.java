/*
 * Listener that MulticastCompletable adds to its source; when the source reports its result, it
 * passes it to the parent's termination handler so waiting observers are notified.
 */
package unnamed;

final class MulticastCompletableListener implements MaybeConsumer {

    private final MulticastCompletable parent;

    private MulticastCompletableListener(MulticastCompletable parent) {
        this.parent = parent;
    }

    public static MaybeConsumer forParent(MulticastCompletable parent) {
        return new MulticastCompletableListener(parent);
    }

    @Override
    public void onResult(Maybe maybe) {
        MulticastCompletable.dispatchTermination(parent, maybe);
    }
}
