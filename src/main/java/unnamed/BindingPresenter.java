/*
 * Holds the state one view part is drawn from: a visibility flag and three text slots, read
 * through the public getters. Subclasses bind suppliers and set the flag. Nothing is pushed to the
 * view from here; readers pull values when they need them.
 */
package unnamed;

/**
 * A presenter that fills one part of a view: whether the part shows, its header and its two lines.
 * The texts are bound as suppliers, so each read gives the value of the moment.
 */
public abstract class BindingPresenter<TView> {

    /** Whether the part shows. */
    protected final Flag visibility = new Flag();

    /** The header over the part; a null supplier shows none. */
    protected final Text header = new Text();

    /** The two lines of the part. */
    protected final Lines lines = new Lines();

    protected BindingPresenter(ViewAdapter<TView> viewAdapter, ValueMapper binder) {
    }

    public boolean isVisible() {
        // False until a subclass sets it, since the flag starts at the boolean default.
        return visibility.get();
    }

    public Object getHeader() {
        return header.get();
    }

    public Object getFirstLine() {
        return lines.first.get();
    }

    public Object getSecondLine() {
        return lines.second.get();
    }

    /**
     * A flag the presenter sets.
     */
    protected static final class Flag {
        private boolean value;

        public void set(boolean value) {
            this.value = value;
        }

        public boolean get() {
            return value;
        }
    }

    /**
     * A text read from its supplier on each get; null while no supplier is bound.
     */
    protected static final class Text {
        private ValueProvider<?> supplier;

        public void bind(ValueProvider<?> supplier) {
            this.supplier = supplier;
        }

        public Object get() {
            // The supplier is asked on every get, so two reads may differ. An unbound slot returns
            // null instead of failing, and binding null puts the slot back in that state.
            return supplier == null ? null : supplier.get();
        }
    }

    /**
     * Two texts, one under the other.
     */
    protected static final class Lines {
        /**
         * Package-private so the outer getters read the slots directly, while subclasses bind them
         * through bindFirst and bindSecond.
         */
        final Text first = new Text();
        final Text second = new Text();

        public void bindFirst(ValueProvider<?> supplier) {
            first.bind(supplier);
        }

        public void bindSecond(ValueProvider<?> supplier) {
            second.bind(supplier);
        }
    }
}
