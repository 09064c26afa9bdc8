/*
 * Static helpers that read the tariffs at a booking's pickup by blocking on the first item of its
 * tariffs stream, and derive from them the pickup's zone and the current time with its offset.
 */
package unnamed;

import java.util.Collections;

/**
 * What a booking knows of the region of its pickup, from the tariffs loaded there.
 */
public final class RegionInfos {

    private RegionInfos() {
    }

    /**
     * The tariffs, settings and rates at the booking's pickup; an empty reply while none are
     * loaded.
     */
    public static BookingProtocol.TariffsReply forSource(BaseOrderPresenter booking) {
        // Blocks the calling thread until the stream gives its first item; a null or empty result
        // falls through to the empty reply below.
        OptionalValue<BookingProtocol.TariffsReply> reply = BlockingUtils.blockingFirstItem(booking.getTariffsSource().getDataStream());
        if (reply != null && reply.isPresent()) {
            return reply.get();
        }
        // The empty reply has an empty candidate list and default settings, so callers can loop
        // and read settings without null checks.
        BookingProtocol.TariffsReply empty = new BookingProtocol.TariffsReply();
        empty.candidates = Collections.emptyList();
        empty.settings = new OrderSettings();
        return empty;
    }

    /**
     * The pickup's time zone and the instant now with the zone's offset.
     */
    public static Pair<String, TimestampOffset> timeOffsetOf(BaseOrderPresenter booking) {
        BookingProtocol.TariffsReply reply = forSource(booking);
        // Stamps the current time with the reply's offset; on the empty reply, zone and offset are
        // whatever a new TariffsReply holds.
        return Pair.of(reply.timeZone, new TimestampOffset(System.currentTimeMillis(), reply.timeOffset));
    }
}
