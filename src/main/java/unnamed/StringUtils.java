package unnamed;

/**
 * Provides helpers for String functionalities.
 */
public class StringUtils {

    /**
     * The separator goes only between two non-null parts. ("a", "-", null) gives "a"; (null, "-",
     * null) gives null.
     */
    public static String concatWithSeparator(String first, String separator, String second) {
        if (first == null && second == null)
            return null;
        StringBuilder builder = new StringBuilder();
        if (first != null) {
            builder.append(first);
            if (second != null) {
                builder.append(separator);
                builder.append(second);
            }
        } else {
            builder.append(second);
        }

        return builder.toString();
    }


    // region : Compare methods

    public static boolean equalsNullSafe(String str1, String str2) {
        return str1 == str2 || str1 != null && str1.equals(str2);
    }

    // endregion

    // region : Null and blank methods

    /**
     * @return Returns whether a String is null or empty ('').
     */
    public static boolean isNullOrEmpty(final String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isNotEmpty(final String str) {
        return str != null && !isNullOrEmpty(str);
    }

    /**
     * <p>Removes control characters (char &lt;= 32) from both ends of this String,
     * handling {@code null} by returning {@code null}.</p>
     *
     * <p>The String is trimmed using {@link String#trim()}.
     * Trim removes start and end characters &lt;= 32.</p>
     *
     * @param str the String to be trimmed, may be null
     * @return the trimmed String, {@code null} if null String input or if nothing is left after trimming
     */
    public static String trimToNull(String str) {
        String ts = str;
        if (ts != null) {
            ts = ts.trim();
            if (ts.length() == 0) {
                ts = null;
            }
        }
        return ts;
    }

    /**
     * <p>Returns the first value in the array which is
     * not null, empty or whitespace only.</p>
     * <p>
     * <p>If all values are blank or the array is empty
     * then {@code null} is returned.</p>
     * <p>
     * <pre>
     * StringUtils.firstNonBlank(null, null, null)     = null
     * StringUtils.firstNonBlank(null, "", " ")        = null
     * StringUtils.firstNonBlank("abc")                = "abc"
     * StringUtils.firstNonBlank(null, "xyz")          = "xyz"
     * StringUtils.firstNonBlank(null, "", " ", "xyz") = "xyz"
     * StringUtils.firstNonBlank(null, "xyz", "abc")   = "xyz"
     * StringUtils.firstNonBlank()                     = null
     * </pre>
     *
     * @param values the values to test, may be empty
     * @return the first value from {@code values} which is not {@code null},
     * empty or whitespace only, or {@code null} if there's no such value
     */
    public static String firstNonBlank(final String... values) {
        for (final String val : values) {
            // Whitespace-only values are skipped, but a match comes back untrimmed, so "  x "
            // stays "  x ".
            if (val != null && (val.trim().length() != 0)) {
                return val;
            }
        }
        return null;
    }

    /**
     * Trims first, so null, empty or blank input throws. Uppercasing uses the default locale.
     */
    public static String capitalize(final String str) {
        String trimmed = str.trim();
        return trimmed.substring(0, 1).toUpperCase() + trimmed.substring(1);
    }

    public static String capitalizeWords(final String str) {
        // A run of spaces counts as one separator, and words are rejoined with single spaces. A
        // leading space yields an empty first word, which capitalize rejects.
        String[] words = str.split(" +");
        StringBuilder builder = new StringBuilder();
        int length = words.length;
        for (int i = 0; i < length; ++i) {
            builder.append(capitalize(words[i]));
            if (i < length - 1)
                builder.append(' ');
        }
        return builder.toString();
    }

    /**
     * A translation key is a language's ISO 639 code, two or three lower-case letters, which a
     * Translator names.
     */
    public static boolean isTranslationKey(final String str) {
        return str != null && str.matches("[a-z]{2,3}");
    }
}
