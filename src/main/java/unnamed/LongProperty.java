/*
 * Property type for whole-number values, built on ObjectProperty.
 */
package unnamed;

/**
 * A property read as a whole number.
 */
public class LongProperty extends ObjectProperty {

    /**
     * Package-private, so only code in this package creates it.
     */
    LongProperty(PropertyHolder<?> holder, PropertyGetter getter) {
        super(holder, getter);
    }
}
