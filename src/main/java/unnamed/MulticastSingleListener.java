/*
 * Listener that MulticastSingle adds to its source; it forwards the reported result to the
 * parent's termination handler, which notifies registered observers.
 */
package unnamed;

final class MulticastSingleListener implements MaybeConsumer {

    private final MulticastSingle parent;

    private MulticastSingleListener(MulticastSingle parent) {
        this.parent = parent;
    }

    public static MaybeConsumer forParent(MulticastSingle parent) {
        return new MulticastSingleListener(parent);
    }

    @Override
    public void onResult(Maybe maybe) {
        MulticastSingle.dispatchTermination(parent, maybe);
    }
}
