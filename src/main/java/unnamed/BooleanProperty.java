/*
 * Passes its holder and getter straight to ObjectProperty and adds no behaviour of its own.
 */
package unnamed;

/**
 * A property read as a flag.
 */
public class BooleanProperty extends ObjectProperty {

    BooleanProperty(PropertyHolder<?> holder, PropertyGetter getter) {
        super(holder, getter);
    }
}
