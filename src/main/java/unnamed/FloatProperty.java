/*
 * An ObjectProperty subclass that adds nothing; its constructor hands the holder and getter to the
 * superclass.
 */
package unnamed;

/**
 * A property read as a decimal number.
 */
public class FloatProperty extends ObjectProperty {

    FloatProperty(PropertyHolder<?> holder, PropertyGetter getter) {
        super(holder, getter);
    }
}
