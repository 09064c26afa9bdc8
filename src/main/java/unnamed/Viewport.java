/*
 * An immutable pair of a center point and a span, both kept as public final fields.
 */
package unnamed;

/**
 * A map area: its center and its span.
 */
public class Viewport {

    public final MapPoint center;
    public final Span span;

    public Viewport(MapPoint center, Span span) {
        this.center = center;
        this.span = span;
    }
}
