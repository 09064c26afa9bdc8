/*
 * Checks GeoUtils's distance, bearing, offset and viewport math on MapPoint and GeoFix values,
 * with tolerances in meters or degrees.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GeoUtilsTest {

  @Test
  public void measuresDistancesInMeters() {
    MapPoint equator = new MapPoint(0, 0);
    // One degree of latitude is about 111195 m, accepted within 1 m.
    assertEquals(111195, GeoUtils.distance(equator, new MapPoint(1, 0)), 1);
    // At 60° latitude a degree of longitude shrinks by cos 60° = 0.5, giving about 55597 m,
    // accepted within 100 m.
    assertEquals(111195 / 2.0, GeoUtils.distance(new MapPoint(60, 10), new MapPoint(60, 11)), 100);
    assertEquals(0, GeoUtils.distance(equator, new MapPoint(0, 0)), 0);

    GeoFix driver = new GeoFix(52.5200, 13.4050, 0);
    GeoFix pickup = new GeoFix(52.5210, 13.4050, 0);
    // 0.001° of latitude is about 111.2 m, returned here as a float.
    assertEquals(111.2f, GeoUtils.distanceBetween(driver, pickup), 0.1f);
    assertTrue(GeoUtils.isSame(GeoUtils.toMapPoint(driver), new MapPoint(52.5200, 13.4050)));
    // isSame gives false rather than an exception when one side is null.
    assertFalse(GeoUtils.isSame(null, GeoUtils.toMapPoint(driver)));
  }

  @Test
  public void movesAlongAHeadingAndFramesACircle() {
    MapPoint start = new MapPoint(52.52, 13.405);
    // A heading of π/2 radians is due east, and the bearing back reads 90 degrees.
    MapPoint east = GeoUtils.offset(start, Math.PI / 2, 1000);
    assertEquals(1000, GeoUtils.distance(start, east), 0.5);
    assertEquals(90, GeoUtils.bearing(start, east), 0.1);
    // A point due south reads 180 degrees; the absolute value lets either sign pass.
    assertEquals(180, Math.abs(GeoUtils.bearing(start, new MapPoint(52, 13.405))), 1e-9);

    Viewport area = GeoUtils.viewportAround(start, 70);
    // Half the viewport span in each direction reaches exactly the 70 m radius, so the viewport
    // frames the circle.
    MapPoint north = new MapPoint(start.lat + area.span.latSpan / 2, start.lng);
    MapPoint west = new MapPoint(start.lat, start.lng - area.span.lngSpan / 2);
    assertEquals(70, GeoUtils.distance(start, north), 0.01);
    assertEquals(70, GeoUtils.distance(start, west), 0.01);
  }
}
