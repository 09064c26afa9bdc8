/*
 * Three ways a status text can be styled when it is shown.
 */
package unnamed;

/**
 * How a status text shows: plain, as a success or as an error.
 */
public enum MessageStyle {
    NORMAL,
    SUCCESS,
    ERROR
}
