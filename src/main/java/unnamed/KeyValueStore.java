/*
 * String-keyed string storage with put, get and remove.
 */
package unnamed;

public interface KeyValueStore {
  void put(String k, String v);

  String get(String k);

  void remove(String k);
}
