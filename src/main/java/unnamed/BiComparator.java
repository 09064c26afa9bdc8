/*
 * A generic two-argument comparison whose operand and result types may all differ.
 */
package unnamed;

/**
 * Compares two values to a result; zero means they count as equal.
 */
public interface BiComparator<A, B, R> {

    R compare(A a, B b);
}
