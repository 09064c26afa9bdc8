/*
 * Adds nothing to ObjectProperty but its type; PropertyHolder.listOf creates it.
 */
package unnamed;

/**
 * A property read as a list.
 */
public class RangeProperty extends ObjectProperty {

    RangeProperty(PropertyHolder<?> holder, PropertyGetter getter) {
        super(holder, getter);
    }
}
