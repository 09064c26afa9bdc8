/*
 * Null becomes an empty string and anything else goes through String.valueOf, so 12 gives "12".
 */
package unnamed;

/**
 * Turns a held value into the text a row shows.
 */
public final class Formats {

    private Formats() {
    }

    /**
     * The value's text; an empty text for no value.
     */
    public static String format(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
