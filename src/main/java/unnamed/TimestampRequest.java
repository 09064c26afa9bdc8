/*
 * Bundles the pickup time with a time zone pair, reading the pair's key as the location and its
 * value as the offset; any null field makes the request incomplete.
 */
package unnamed;

public class TimestampRequest {

    final Long timestamp;
    final Long timezoneOffset;
    final String location;

    TimestampRequest(Long timestamp, Pair<String, Long> timezoneAndLocation) {
        this.timestamp = timestamp;
        this.timezoneOffset = timezoneAndLocation.getValue();
        this.location = timezoneAndLocation.getKey();
    }

    public boolean isIncomplete() {
        return timestamp == null || timezoneOffset == null || location == null;
    }
}
