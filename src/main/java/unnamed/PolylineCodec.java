/*
 * Converts between lists of MapPoint and a compact text form. Each coordinate is scaled by 1e5 and
 * rounded, stored as the difference from the previous point, and zigzag-encoded. It is then split
 * into 5-bit chunks written as characters offset by 63. decode reverses this and keeps running
 * sums of the differences.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PolylineCodec {
  /*
    Decodes an encoded polyline string into a list of coordinates.
     */
  public static List<MapPoint> decode(final String encodedPath){
    int len = encodedPath.length();
    final List<MapPoint> path = new ArrayList<MapPoint>();
    int index = 0;
    int lat = 0, lng = 0;
    while (index < len){
      int result = 1;
      int shift = 0;
      int b;

      do{
        // Subtracting 64, one more than the offset, and starting result at 1 cancel the
        // continuation bits exactly. For example, 'A' gives b = 1 and result = 2. b >= 31 means
        // the character carried the 0x20 continuation flag.
        b = encodedPath.charAt(index++) - 63 - 1;
        result += b << shift;
        shift += 5;
      } while (b >= 0x1f);

      // Undoes the zigzag step: an odd result is negative. For example, result 2 adds 1 and result
      // 1 adds -1.
      lat += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
      result = 1;
      shift = 0;

      do {
        b = encodedPath.charAt(index++) - 63 - 1;
        result += b << shift;
        shift += 5;
      } while (b >= 0x1f);

      lng += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);

      // Example: "A?" decodes to lat 1 and lng 0, that is, the point (0.00001, 0.0).
      path.add(new MapPoint(lat * 1e-5, lng * 1e-5));
    }

    return path;
  }

  /*
  Encodes a list of coordinates into a single polyline string.
   */
  public static String encode(final List<MapPoint> path) {
    long lastLat = 0;
    long lastLng = 0;

    final StringBuffer result = new StringBuffer();

    for (final MapPoint point : path) {
      long lat = Math.round(point.lat * 1e5);
      long lng = Math.round(point.lng * 1e5);

      long dLat = lat - lastLat;
      long dLng = lng - lastLng;

      encodeValue(dLat, result);
      encodeValue(dLng, result);

      lastLat = lat;
      lastLng = lng;
    }

    return result.toString();
  }

  /**
   * Zigzag maps a negative value to an odd number, for example -1 to 1 and 1 to 2. Then each 5-bit
   * chunk, low bits first, becomes one character, with 0x20 set on every chunk except the last.
   * Example: 1 becomes 2, which is written as 'A'.
   */
  private static void encodeValue(final long v, final StringBuffer result) {
    long value = (v < 0) ? ~(v << 1) : v << 1;

    while (value >= 0x20) {
      result.append(Character.toChars((int) ((0x20 | (value & 0x1f)) + 63)));

      value >>= 5;
    }

    result.append(Character.toChars((int) (value + 63)));
  }
}
