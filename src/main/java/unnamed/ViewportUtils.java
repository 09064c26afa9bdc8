/*
 * Geometry helpers that size and move map viewports. computeCircle grows a viewport's span to at
 * least the fixed-radius area GeoUtils builds around its center. clampViewport picks one of these:
 * the new viewport enlarged to that minimum, the new viewport itself, or the old span kept and
 * recentered or moved only as far as needed to contain the new one.
 */
package unnamed;

public class ViewportUtils {

    /**
     * Keeps the center and grows each span to the fixed-radius minimum, never shrinking it.
     */
    public static Viewport withMaxSize(Viewport viewport) {
        return new Viewport(viewport.center, computeCircle(viewport));
    }

    public static Viewport clampViewport(Viewport oldViewport, Viewport newViewport,
            boolean newIsBigger, boolean clampMaximum) {
        Viewport result;
        // A missing or zero-span old viewport gives no size to keep, so the new viewport is
        // enlarged to the minimum instead.
        if (oldViewport == null || oldViewport.span.latSpan == 0 || oldViewport.span.lngSpan == 0) {
            Span size = computeCircle(newViewport);
            result = new Viewport(newViewport.center, size);
        } else if (oldViewport.span.latSpan < newViewport.span.latSpan
                || oldViewport.span.lngSpan < newViewport.span.lngSpan) {
            // If the new viewport is larger on either axis, the old span cannot contain it, so the
            // new one is used unchanged.
            result = newViewport;
        } else {
            // Only when both old spans exceed the minimum around the new center does the view snap
            // back to that minimum; if one axis is within it, the old span is kept.
            if (clampMaximum) {
                Span maxSize = computeCircle(newViewport);
                boolean latTooBig = oldViewport.span.latSpan > maxSize.latSpan;
                boolean lngTooBig = oldViewport.span.lngSpan > maxSize.lngSpan;
                if (latTooBig && lngTooBig) {
                    return new Viewport(newViewport.center, maxSize);
                }
            }
            // Keeps the old span but centers it on the new viewport.
            if (newIsBigger) {
                result = new Viewport(newViewport.center, oldViewport.span);
            } else {
                // shift the old viewport just enough to cover the new one
                double lowLat = oldViewport.center.lat - oldViewport.span.latSpan / 2;
                double newLowLat = newViewport.center.lat - newViewport.span.latSpan / 2;
                double latShift = 0;
                // Only one edge per axis can stick out, because in this branch the new spans are
                // no larger than the old ones; e.g. old center 10, span 4 covers 8 to 12, a new
                // range of 7 to 9 gives a shift of -1 and covers 7 to 11.
                if (lowLat > newLowLat) {
                    latShift = newLowLat - lowLat;
                } else {
                    double highLat = oldViewport.center.lat + oldViewport.span.latSpan / 2;
                    double newHighLat = newViewport.center.lat + newViewport.span.latSpan / 2;
                    if (highLat < newHighLat) {
                        latShift = newHighLat - highLat;
                    }
                }
                double lowLng = oldViewport.center.lng - oldViewport.span.lngSpan / 2;
                double newLowLng = newViewport.center.lng - newViewport.span.lngSpan / 2;
                // Longitude is shifted the same way, independently of latitude.
                double lngShift = 0;
                if (lowLng > newLowLng) {
                    lngShift = newLowLng - lowLng;
                } else {
                    double highLng = oldViewport.center.lng + oldViewport.span.lngSpan / 2;
                    double newHighLng = newViewport.center.lng + newViewport.span.lngSpan / 2;
                    if (highLng < newHighLng) {
                        lngShift = newHighLng - highLng;
                    }
                }
                MapPoint center = new MapPoint(
                        oldViewport.center.lat + latShift,
                        oldViewport.center.lng + lngShift);
                result = new Viewport(center, oldViewport.span);
            }
        }
        return result;
    }

    /** Span at least as large as the fixed-radius area around the viewport's center. */
    private static Span computeCircle(Viewport newViewport) {
        // The radius is fixed and does not depend on the viewport's own size.
        double radius = 70.0;
        Viewport fixed = GeoUtils.viewportAround(newViewport.center, radius);
        // Each axis takes the larger of the fixed span and the viewport's span, so a viewport
        // already above the minimum keeps its size.
        return new Span(
                Math.max(fixed.span.latSpan, newViewport.span.latSpan),
                Math.max(fixed.span.lngSpan, newViewport.span.lngSpan));
    }
}
