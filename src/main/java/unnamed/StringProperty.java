/*
 * An ObjectProperty subtype marking that its getter yields text; it adds no behaviour.
 */
package unnamed;

/**
 * A property read as a text.
 */
public class StringProperty extends ObjectProperty {

    StringProperty(PropertyHolder<?> holder, PropertyGetter getter) {
        super(holder, getter);
    }
}
