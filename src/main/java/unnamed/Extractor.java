/*
 * Generic single-method function from a TFrom value to a TValue.
 */
package unnamed;

/**
 * Takes one value out of another.
 */
public interface Extractor<TFrom, TValue> {

    TValue apply(TFrom from);
}
