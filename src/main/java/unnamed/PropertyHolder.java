/*
 * A base for classes that declare typed properties: each factory method wraps a getter in the
 * property type of its name and passes the holder itself. getView asks the provider for its model
 * on every call, so properties read whichever model is current without being rebuilt.
 */
package unnamed;

/**
 * Holds properties that read the current model of a ModelProvider, each through its getter. The
 * factory used sets the kind of the property.
 */
public class PropertyHolder<M> implements ViewAdapter<M> {

    final ModelProvider<M> modelProvider;

    protected PropertyHolder(ModelProvider<M> modelProvider) {
        this.modelProvider = modelProvider;
    }

    /** The model the properties read now; it is the view that the holder's presenters fill. */
    @Override
    public M getView() {
        return modelProvider.getModel();
    }

    protected StringProperty stringOf(PropertyGetter getter) {
        return new StringProperty(this, getter);
    }

    protected BooleanProperty booleanOf(PropertyGetter getter) {
        return new BooleanProperty(this, getter);
    }

    protected ObjectProperty objectOf(PropertyGetter getter) {
        return new ObjectProperty(this, getter);
    }

    protected LongProperty longOf(PropertyGetter getter) {
        return new LongProperty(this, getter);
    }

    protected FloatProperty floatOf(PropertyGetter getter) {
        return new FloatProperty(this, getter);
    }

    /**
     * listOf returns a RangeProperty, which is an ObjectProperty read as a list.
     */
    protected RangeProperty listOf(PropertyGetter getter) {
        return new RangeProperty(this, getter);
    }
}
