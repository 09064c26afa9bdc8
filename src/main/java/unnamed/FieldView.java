/*
 * A value set by setText lasts until update or reset reads the supplier again. Every change to the
 * value, enabled, visible or style runs the listener once, but binding an action or input does
 * not. Clicks pass through only while the field is enabled and visible. Input is forwarded
 * whatever that state is.
 */
package unnamed;

/**
 * One view of a page's screen as its presenter drives it: its value (a text set, or what its
 * supplier gives at each update), whether it is enabled and visible, its style, and what
 * it does when the passenger uses it: a click runs the bound action, an input goes to the bound
 * consumer. The screen hears each change through its listener and shows the field again.
 */
public class FieldView {

    /**
     * Once set, update and reset read the value from here, overwriting any text.
     */
    private ValueProvider<?> supplier;
    private Runnable action;
    private Consumer<Object> input;
    private Object value;
    private boolean enabled = true;
    private boolean visible = true;
    private MessageStyle style;
    /**
     * The only channel back to the screen; changes made while it is null are not shown until the
     * next change.
     */
    private Runnable listener;

    /**
     * The value is read from the supplier from now on, and at once.
     */
    public void bind(ValueProvider<?> supplier) {
        this.supplier = supplier;
        // Reads the supplier at once, so the screen gets the new value without a separate update.
        update();
    }

    /**
     * What a click on the field does.
     */
    public void bind(Runnable action) {
        this.action = action;
    }

    /**
     * Where what the passenger enters in the field goes.
     */
    @SuppressWarnings("unchecked")
    public void bind(Consumer<?> input) {
        // Unchecked cast: the consumer receives whatever the screen passes to input, and a type
        // mismatch appears only when accept runs.
        this.input = (Consumer<Object>) input;
    }

    /**
     * Reads the value from the supplier again; a field without one keeps its text.
     */
    public void update() {
        // Without a supplier the value is kept, but the listener still runs.
        if (supplier != null) {
            value = supplier.get();
        }
        changed();
    }

    /**
     * Drops a text set and reads the supplier again; without a supplier the value is null.
     */
    public void reset() {
        // Unlike update, this clears a text that was set on a field without a supplier.
        value = supplier != null ? supplier.get() : null;
        changed();
    }

    public Object getValue() {
        return value;
    }

    public void setText(String text) {
        value = text;
        changed();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        changed();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed();
    }

    /**
     * The screen shows no checked state of its own: the field keeps none.
     */
    public void setChecked(boolean checked) {
    }

    public MessageStyle getStyle() {
        return style;
    }

    public void setStyle(MessageStyle style) {
        this.style = style;
        changed();
    }

    /**
     * Called by the screen when the passenger clicks the field: an enabled, visible field runs its
     * action.
     */
    public void click() {
        // A disabled or hidden field, or one with no action bound, ignores the click.
        if (enabled && visible && action != null) {
            action.run();
        }
    }

    /**
     * Called by the screen with what the passenger entered in the field.
     */
    public void input(Object entered) {
        // Input is forwarded even when the field is disabled or hidden; only a missing consumer
        // drops it.
        if (input != null) {
            input.accept(entered);
        }
    }

    /**
     * The screen's listener, which shows the field again on each change; null while no screen is.
     */
    public void setListener(Runnable listener) {
        this.listener = listener;
    }

    private void changed() {
        // No-op while no listener is set.
        if (listener != null) {
            listener.run();
        }
    }
}
