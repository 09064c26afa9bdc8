/*
 * Receives each location fix.
 */
package unnamed;

public interface PointListener {
  void onLocation(GeoFix location);
}
