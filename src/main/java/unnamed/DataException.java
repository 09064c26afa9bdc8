/*
 * Checked exception with no members beyond those it inherits from Exception.
 */
package unnamed;

public class DataException extends Exception {
}
