/*
 * Holds the server's reply to a local-time lookup, identified by the fixed message type code
 * returned from getType.
 */
package unnamed;

import java.util.List;

/**
 * The instants a local time means at a place, with the zone offset of each: none when the time is
 * skipped by a daylight-saving change, two when it is repeated, else one.
 */
public class TimestampsResponse extends Message {

    public List<TimestampOffset> offsets;

    @Override
    public int getType() {
        return 302;
    }
}
