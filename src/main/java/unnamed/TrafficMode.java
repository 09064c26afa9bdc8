/*
 * Lists the traffic assumptions a duration estimate can use.
 */
package unnamed;

/**
 * How a drive's duration reckons with traffic: as it usually is at that time.
 */
public enum TrafficMode {
    BEST_GUESS
}
