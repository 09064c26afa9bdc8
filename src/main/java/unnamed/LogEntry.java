/*
 * Plain key-value pair attached to error reports.
 */
package unnamed;

/**
 * One named value sent with error reports.
 */
public class LogEntry {
    public String key;
    public String value;
}
