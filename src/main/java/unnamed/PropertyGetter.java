/*
 * A single-method interface, so a lambda can be passed to PropertyHolder's factory methods.
 */
package unnamed;

/**
 * Reads one property of a model.
 */
public interface PropertyGetter {

    Object get(Object model);
}
