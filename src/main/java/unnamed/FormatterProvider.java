/*
 * One-method interface that returns an AddressFormatter; implementers decide how it is built.
 */
package unnamed;

/**
 * Gives the formatter of address rows.
 */
public interface FormatterProvider {

    AddressFormatter getFormatter();
}
