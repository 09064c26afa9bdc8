/*
 * Static helper that strips everything but ASCII digits from a text.
 */
package unnamed;

/**
 * Cleans typed numbers.
 */
public final class StringNormalizer {

    private StringNormalizer() {
    }

    /**
     * Keeps only the digits, so "4111 1111-11" gives "4111111111". Null gives "".
     */
    public static String normalize(String text) {
        StringBuilder digits = new StringBuilder();
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                // Only ASCII 0 to 9 pass, so digits from other scripts are dropped along with
                // spaces and dashes.
                if (c >= '0' && c <= '9') {
                    digits.append(c);
                }
            }
        }
        return digits.toString();
    }
}
