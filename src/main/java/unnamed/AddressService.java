/*
 * Geocodes an id into a Place pair and searches places, reporting results through a callback.
 */
package unnamed;

public interface AddressService {
  Pair<String, Place> geocode(String id, String locale);

  void queryPlaces(String query, Integer radius, Integer limit, String locale, String sessionToken,
      String country, PlacesCallback callback);
}
