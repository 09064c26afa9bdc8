/*
 * Resolves a value to a string for a given language.
 */
package unnamed;

public interface StringResolver {
  String resolve(String value, String language);
}
