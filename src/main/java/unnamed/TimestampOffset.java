/*
 * Immutable pair of boxed values; the no-argument constructor gives one with both null, so callers
 * must check for null before unboxing.
 */
package unnamed;

/**
 * A time in milliseconds with the time zone offset, in milliseconds, that applies to it.
 */
public class TimestampOffset {

    public final Long timestamp;
    public final Long offset;

    TimestampOffset() {
        this(null, null);
    }

    public TimestampOffset(Long timestamp, Long offset) {
        this.timestamp = timestamp;
        this.offset = offset;
    }
}
