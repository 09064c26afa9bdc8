/*
 * Reads one property through a getter, taking the model from the holder's provider on every call.
 */
package unnamed;

/**
 * A property of the holder's model.
 */
public class ObjectProperty {

    private final PropertyHolder<?> holder;
    private final PropertyGetter getter;

    ObjectProperty(PropertyHolder<?> holder, PropertyGetter getter) {
        this.holder = holder;
        this.getter = getter;
    }

    /** The property of the model the holder has now. */
    public Object get() {
        // The model is fetched anew on each get, so the result follows whatever model the provider
        // returns now, null included.
        return getter.get(holder.modelProvider.getModel());
    }
}
