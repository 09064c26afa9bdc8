/*
 * Receives a place or an exception, or else an error message string.
 */
package unnamed;

public interface PlacesCallback {
  void onResult(Place result, Exception error);

  void onError(String error);
}
